/*
 * Scans external storage for recoverable files of one kind and also sends two server requests.
 * scan lists the storage root through a filter made by filenameFilter. open then recurses into
 * each accepted entry with a new filter of the same settings and reports every file it reaches.
 * The filter judges directories by include and exclude path lists, and files by extension text or,
 * for types 1 and 3, by content. ThreadUtils.stopThread runs between steps, and its
 * InterruptedException ends the walk.
 */
package com.peldevo.data.recovery.view.module;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.arialyy.frame.http.HttpUtil;
import com.arialyy.frame.module.AbsModule;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.base.vo.AjaxJson;
import com.peldevo.data.recovery.base.vo.main.NoticeModel;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.utils.ThreadUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MaskModule extends AbsModule {


    public MaskModule(Context context) {
        super(context);
    }

    /**
     * Returns a new filter that closes over its arguments and keeps no state of its own. It sends
     * code 19 for every entry it is asked about, and this happens inside listFiles, before the
     * caller receives the array.
     */
    FilenameFilter filenameFilter(final List<String> execPath, final List<String> excludePath, int type, final String... exts) {
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                File file = new File(dir.getPath() + "/" + name + "/");
                if (file.isDirectory()) {
                    if (execPath(file) && excludePath(file)) {
                        callback(19, file.getPath());
                        return true;
                    }
                } else {
                    // Removing the name from the full path leaves the containing directory, e.g.
                    // '/sdcard/DCIM/a.jpg' with name 'a.jpg' reports '/sdcard/DCIM/'.
                    callback(19, file.getPath().replace(name, ""));
                    // Zero-length files are rejected here, so neither content check below ever
                    // opens an empty file.
                    if (file.length() <= 0) return false;
                    // A name match accepts the file for every type; the content checks run only
                    // when no extension matched.
                    if (containsAny(name, Arrays.asList(exts), type)) {
                        return true;
                    } else if (type == 1) {
                        Log.i("当前文件是图片", file.getPath());
                        return isImageFile(file);
                    } else if (type == 3) {
                        Log.i("当前文件是视频", file.getPath());
                        return isVideoFile(file);
                    }
                }
                return false;

            }

            // With an empty include list every directory passes. Otherwise a slash is appended
            // before the substring test, so an entry '/DCIM/' matches '/sdcard/DCIM' itself as
            // well as its subdirectories.
            private boolean execPath(File file) {
                if (!CollectionUtil.isEmpty(execPath)) {
                    if (StrUtil.containsAny(file.getPath() + "/", execPath.toArray(new String[execPath.size()]))) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return true;
            }

            // No slash is appended here, so an entry '/Android/' skips '/sdcard/Android/data' but
            // not '/sdcard/Android' itself.
            private boolean excludePath(File file) {
                if (!CollectionUtil.isEmpty(excludePath)) {
                    if (StrUtil.containsAny(file.getPath(), excludePath.toArray(new String[excludePath.size()]))) {
                        return false;
                    }
                }
                return true;
            }


            //判断是否是视频文件
            public boolean isVideoFile(File file) {
                // Only the first seven bytes are read and turned into 14 hex characters;
                // try-with-resources closes the stream on every return path.
                try (InputStream inputStream = new FileInputStream(file)) {
                    byte[] bytes = new byte[7];
                    inputStream.read(bytes);
                    String hex = bytesToHex(bytes);
                    // The first pattern must match all seven bytes; the second needs only the
                    // first four.
                    boolean isVideo = hex.equals("00000014667479") || hex.startsWith("52494646"); //MP4或AVI
                    if (!isVideo) {
                        // An MP4 whose first box ("ftyp") has another size
                        isVideo = hex.startsWith("667479", 8);
                        if (!isVideo) return false;

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            private String bytesToHex(byte[] bytes) {
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    // %02x gives two lowercase digits per byte and prints a negative byte as its
                    // unsigned value, e.g. -1 becomes 'ff', so the result is twice as long as the
                    // array.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }


        };
    }

    /**
     * Only this method lists the storage root; each accepted top-level entry goes to open. For
     * example, three entries send 16 with the value 3, then one 17 after each entry, then 13.
     */
    public void scan(List<String> execPath, List<String> excludePath, int type, final String... exts) throws InterruptedException {
        File root = Environment.getExternalStorageDirectory();
        File[] files = root.listFiles(filenameFilter(execPath, excludePath, type, exts));
        // An unreadable root (e.g. no storage permission) lists nothing, so the scan ends at once.
        if (ObjectUtil.isNull(files)) files = new File[0];
        // files is non-null here, so code 16 always carries a count, which is 0 when the root
        // could not be listed.
        callback(16, files.length);
        for (File child : files) {
            ThreadUtils.stopThread("DATA_THREAD");
            open(child, execPath, excludePath, type, exts);
            callback(17, null);
        }
        callback(13, null);
    }

    /**
     * Recursive walk that applies the same filter at every level. Files are reported with code 2,
     * with their extension as FileScanModule sets it (the document rows pick their icon by it).
     */
    void open(File file, List<String> execPath, List<String> excludePath, int type, final String... exts) throws InterruptedException {
        if (file == null) return;
        ThreadUtils.stopThread("DATA_THREAD");
        if (file.isDirectory()) { // 检查子目录
            // 判断 list中有没有某字符串 只要有一个存在就跳过
            if (!StrUtil.containsAny(file.getPath(), excludePath.toArray(new String[excludePath.size()])))
            {
                File[] files = file.listFiles(filenameFilter(execPath, excludePath, type, exts));
                if (ObjectUtil.isNotNull(files)) {
                    for (File child : files) {
                        open(child, execPath, excludePath, type, exts);
                    }
                }
            }
        } else {
            FileModel fileModel = new FileModel(file.getName(), file.getPath(), file.getParent());
            fileModel.setSize(file.length());
            fileModel.setDateTime(getFileLastModifiedTime(file));
            fileModel.setExt(FileUtil.extName(file.getName()));
            callback(2, fileModel);
        }
    }

    /**
     * Slash-separated date followed by a 24-hour time with seconds.
     */
    private static final String mformatType = "yyyy/MM/dd HH:mm:ss";

    /**
     * This method is static, so FileScanModule can share it. Both the Calendar and the formatter
     * use the default time zone, and a missing file's lastModified of 0 formats as the epoch
     * start.
     */
    public static String getFileLastModifiedTime(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified(); // 这是返回文件修改时间的方法
        SimpleDateFormat formatter = new SimpleDateFormat(mformatType);//这里可以把设置自己需要的时间格式，比如：yyyy-MM-dd HH:mm:ss等等
        // 也可以方法给其他人看的时间格式，比如：yyyy年MM月dd日 HH:mm:ss
        cal.setTimeInMillis(time);
        String modifiedTime = formatter.format(cal.getTime());
        return modifiedTime;
    }


    /**
     * Extensions are matched as case-sensitive substrings of the name. For type 4 a dot is
     * prefixed, so 'jpg' matches 'a.jpg' but not 'ajpg'. Every other type searches the bare text
     * anywhere in the name.
     */
    boolean containsAny(String key, List<String> exts, int type) {
        for (String ext : exts) {
            if (type == 4){  // 如果是其他
                if (key.contains("." + ext)) return true;
            }else {
                if (type == 2) ext = "" + ext;
                if (key.contains(ext)) return true;
            }
        }
        return false;
    }

    /**
     * Decodes only the image bounds, not the pixels. A positive width and height count as an
     * image, and any exception yields false.
     */
    public boolean isImageFile(File f) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isVoiceFile(File file) {
        return false;
    }

    /**
     * Posts with no parameters and forwards the notice list under code 11 only when the reply code
     * is 1.
     */
    public void noticeList() {
        HttpUtil.getInstance(getContext()).post(HttpAddr.noticeList.getAddr(), new HttpUtil.AbsResponse() {
            @Override
            public void onResponse(String result) {
                AjaxJson<List<NoticeModel>> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<List<NoticeModel>>>() {
                }.getType());
                if (ajaxJson.getCode() == 1) {
                    callback(11, ajaxJson.getData());
                }
            }

        });
    }

    /**
     * Sends the caller's type and path strings with the device brand, model and OS release. The
     * reply is parsed as a notice list and forwarded under code 18 when its code is 1.
     */
    public void save_black_path(String type, String black_path, String exec_path) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.save_black_path.getAddr(),
                MapUtil.builder()
                        .put("type", type)
                        .put("brand", Build.BRAND)
                        .put("models", Build.MODEL)
                        .put("version", Build.VERSION.RELEASE)
                        .put("black_path", black_path)
                        .put("exec_path", exec_path)
                        .build(), new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<List<NoticeModel>> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<List<NoticeModel>>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(18, ajaxJson.getData());
                        }
                    }

                });
    }
}
