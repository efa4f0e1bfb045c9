/*
 * Holds a current path and a notes string. Implementing Serializable lets the pair pass through
 * Java serialization, for example inside an Intent extra or a Bundle.
 */
package com.peldevo.data.recovery.base.vo.view;

import java.io.Serializable;

public class MaskViewModel implements Serializable {
    private String currentPath;
    private String notes;

    public String getCurrentPath() {
        return currentPath;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
