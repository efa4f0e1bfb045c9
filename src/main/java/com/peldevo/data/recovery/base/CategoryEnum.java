package com.peldevo.data.recovery.base;

/**
 * 恢复分类: the folder under 强力数据恢复 that each home button's files are copied to. Recovery
 * screens copy into it and the recovered-list screens read it, both by objType.
 */
public enum CategoryEnum {
    INSTANCE;

    /**
     * objType 1 微信图片, 2 微信视频, 3 语音记录, 4 相册图片, 5 视频, 6 文档; null for any other value.
     */
    public String getCopyToName(Integer objType) {
        switch (objType) {
            case 1:
                return "微信图片";
            case 2:
                return "微信视频";
            case 3:
                return "语音记录";
            case 4:
                return "相册图片";
            case 5:
                return "视频";
            case 6:
                return "文档";
            default:
                return null;
        }
    }
}
