/*
 * Stand-in for the unserved com.github.mikephil.charting library: one slice value of a pie.
 */
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
