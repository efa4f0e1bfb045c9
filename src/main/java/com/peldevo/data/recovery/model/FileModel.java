package com.peldevo.data.recovery.model;

import java.io.Serializable;

/**
 * 扫描到的文件. Serializable, so a detail screen gets it under the "model" extra. selected starts
 * false; size, dateTime and ext stay null until the scan sets them.
 */
public class FileModel implements Serializable {
    /**
     * The adapter position, set on every bind.
     */
    private Integer id;
    private String name;
    private String path;
    private String parentPath;
    private Boolean selected = false;
    private Long size;
    /**
     * Last modified time, already formatted.
     */
    private String dateTime;
    /**
     * Extension without the dot.
     */
    private String ext;

    public FileModel(String name, String path, String parentPath) {
        this.name = name;
        this.path = path;
        this.parentPath = parentPath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getParentPath() {
        return parentPath;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
