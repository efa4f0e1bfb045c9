package com.peldevo.data.recovery.base.vo;

/**
 * A path shown in the folder and search lists: the name is its last segment (the folder or file
 * name), e.g. "DCIM" for "/storage/emulated/0/DCIM/".
 */
public class MaskPath {
    private String path;

    public MaskPath(String path) {
        this.path = path;
    }

    public String getMaskName() {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }
}
