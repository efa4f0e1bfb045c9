/*
 * Stand-in for the unserved com.github.mikephil.charting library: a chart's description. This
 * stand-in's PieChart draws no description; the flag is kept for callers.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
