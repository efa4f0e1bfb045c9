/*
 * Stand-in for the unserved com.github.mikephil.charting library: the data a PieChart draws, and
 * whether each slice's value is written on it.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
