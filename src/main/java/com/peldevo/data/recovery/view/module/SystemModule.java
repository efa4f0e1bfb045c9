/*
 * Collects device storage and memory figures, and fetches banner and category lists from the
 * server. Each result goes to callback with a fixed int code (3, 4, 5, 6 or 12), so the receiver
 * can tell which request answered. The storage and memory methods compute their value and call
 * back at once. banner and getCategory post through HttpUtil and call back later from the response
 * handler, and only when the decoded AjaxJson code is 1.
 */
package com.peldevo.data.recovery.view.module;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;

import com.arialyy.frame.http.HttpUtil;
import com.arialyy.frame.module.AbsModule;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.base.vo.AjaxJson;
import com.peldevo.data.recovery.base.vo.main.BannerModel;
import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SystemModule extends AbsModule {

    public SystemModule(Context context) {
        super(context);
    }

    /**
     * 获取缓存目录所在存储分区的总大小
     */
    public void getDataTotalSize(Context context) {
        final StatFs statFs = new StatFs(context.getCacheDir().getAbsolutePath());
        long blocks = statFs.getBlockCountLong();
        long blockSize = statFs.getBlockSizeLong();
        // Capacity is block count times block size, kept in long bytes; this measures the whole
        // partition holding the cache directory, not the cache itself.
        long totalSize = blocks * blockSize;

        String formatFileSize = Formatter.formatFileSize(context, totalSize);
        // Code 3 carries the human-readable size string from Formatter.
        callback(3, formatFileSize);
    }

    /**
     * 获取当前手机总运存，单位G
     */
    public void getMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        // totalMem is in bytes and is divided three times by 1024 in double, so 8,000,000,000
        // bytes gives about 7.4506.
        BigDecimal totalMemoryGb = BigDecimal.valueOf(outInfo.totalMem / 1024.0 / 1024 / 1024);
        // One decimal place, rounding to nearest with ties going down, so 7.4506 becomes "7.5".
        totalMemoryGb = totalMemoryGb.setScale(1, BigDecimal.ROUND_HALF_DOWN);
        callback(4, totalMemoryGb.toString());
    }

    /**
     * 手机内部存储：获取可用内部存储空间大小,并转换为百分比
     */
    public void getAvailableInternalMemorySize(Context context) {
        File path = Environment.getDataDirectory();
        final StatFs stat = new StatFs(path.getPath());
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // Free space is available blocks times block size on the data partition.
        BigDecimal availableSize = BigDecimal.valueOf(availableBlocks * blockSize);
        BigDecimal allSize = new BigDecimal(blockSize * totalBlocks);
        // The ratio is rounded here to two places, half up, which fixes the percentage to whole
        // points: 30 GB free of 64 GB is 0.46875, giving 0.47. A partition reporting zero blocks
        // makes this division throw ArithmeticException.
        BigDecimal freeRatio = availableSize.divide(allSize, 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal hundred = BigDecimal.valueOf(100);
        BigDecimal freePercent = freeRatio.multiply(hundred);
        // 0.47 times 100 is 47.00, so ROUND_UP at scale 0 only drops the zero decimals and gives
        // "47%" at code 5.
        BigDecimal roundedPercent = freePercent.setScale(0, BigDecimal.ROUND_UP);
        callback(5, roundedPercent.toString() + "%");
    }

    public void banner() {
        HttpUtil.getInstance(getContext())
                .post(HttpAddr.banner.getAddr(),
                        new HttpUtil.AbsResponse() {

                            @Override
                            public void onResponse(String body) {
                                Gson gson = new Gson();
                                // The anonymous TypeReference subclass keeps the full generic
                                // type, so Gson builds BannerModel objects inside the list.
                                AjaxJson<List<BannerModel>> ajaxJson = gson.fromJson(body, new TypeReference<AjaxJson<List<BannerModel>>>() {
                                }.getType());
                                // Any other code sends no callback at all, so the receiver gets
                                // nothing for a failed response.
                                if (ajaxJson.getCode() == 1) {
                                    callback(6, ajaxJson.getData());
                                }
                            }
                        });
    }

    public void getCategory(String models, String version) {
        // Device model and version are sent as post parameters under the keys "models" and
        // "version".
        Map<String, String> params = MapUtil.<String, String>builder()
                .put("models", models)
                .put("version", version)
                .build();
        HttpUtil.getInstance(getContext())
                .post(HttpAddr.getCategory.getAddr(), params,
                        new HttpUtil.AbsResponse() {

                            @Override
                            public void onResponse(String body) {
                                Gson gson = new Gson();
                                AjaxJson<List<BlackModel>> ajaxJson = gson.fromJson(body, new TypeReference<AjaxJson<List<BlackModel>>>() {
                                }.getType());
                                if (ajaxJson.getCode() == 1) {
                                    // The decoded category list is delivered under code 12.
                                    callback(12, ajaxJson.getData());
                                }
                            }
                        });
    }

}
