package com.peldevo.data.recovery.base;

/**
 * 全局常量
 */
public class Constant {

    /**
     * Request and result codes of screens that finish with a result.
     */
    public static class FINISH_KEY {
        /**
         * 支付成功: the result code a paid order returns, also used as the request code of the
         * membership screen.
         */
        public static final Integer PAY_SUCCESS = 1001;
    }

    /**
     * Extensions without the dot, matched as substrings of a file name in the recovered lists,
     * the same form as the scan extensions from the server and FileModel.ext.
     */
    public static final String[] SCAN_IMAGE_EXTS = new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static final String[] SCAN_VIDEO_EXTS = new String[]{"mp4", "avi", "3gp", "mkv", "mov"};

    public static final String[] SCAN_VOICE_EXTS = new String[]{"amr", "mp3", "m4a", "aac", "wav", "silk"};

    public static final String[] SCAN_DOCUMENT_EXTS = new String[]{"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "zip", "rar"};
}
