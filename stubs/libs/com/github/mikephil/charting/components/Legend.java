/*
 * Stand-in for the unserved com.github.mikephil.charting library: a chart's legend. This stand-in's
 * PieChart draws no legend; the flag is kept for callers.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
