package com.peldevo.data.recovery.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 圆形图片显示配置 for ImageLoader.
 */
public class ImageLoaderCircleUtils {

    /**
     * Cached in memory and on disk. The corner radius is larger than any avatar, and the canvas
     * clamps it to half the side, so a square image is drawn as a circle.
     */
    public static DisplayImageOptions MyDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(10000))
                .build();
    }
}
