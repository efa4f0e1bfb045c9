/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.peldevo.data.recovery;

public class DataBindingTriggerClass {
}
