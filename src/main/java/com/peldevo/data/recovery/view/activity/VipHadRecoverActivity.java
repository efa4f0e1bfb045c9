/*
 * Base screen for files that were already recovered into the app's copy folder. init reads
 * objType, which defaults to 1, and builds currentFilePath from appPath and the category's copy-to
 * name. It then sets the title from VIEW_TYPE and lets the subclass's initAdapter create the
 * adapter and start a scan. Scan results reach dataCallback, which forwards them to the subclass's
 * dataCall to fill fileModels. The export button writes every selected file into the MediaStore
 * through saveImgToSystemAlbum.
 */
package com.peldevo.data.recovery.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.CategoryEnum;
import com.peldevo.data.recovery.base.vo.view.TitleViewModel;
import com.peldevo.data.recovery.databinding.VipHadRecoveryActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.CrushAdapter;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class VipHadRecoverActivity extends BaseActivity<VipHadRecoveryActivityBinding> {

    /**
     * Set by setViewTitle; subclasses scan this folder.
     */
    protected String currentFilePath = null;

    /**
     * Created by the subclass in initAdapter. Nothing may use it before init calls initAdapter.
     */
    protected CrushAdapter adapter = null;

    /**
     * The list the adapter displays. Subclasses append scan results to it, and export reads the
     * selected flag of each entry.
     */
    protected List<FileModel> fileModels = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // objType has to be read before setViewTitle, because the folder path is built from it.
        objType = getIntent().getIntExtra("objType", 1);
        setViewTitle(objType);
        // Without a folder there is nothing to scan, so no adapter is built and no export listener
        // is wired.
        if(StrUtil.isBlank(currentFilePath)) {
            return;
        }

        initAdapter();

        getBinding().exportBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                checkPermissions();
                // Results are combined with AND, so a single failed save keeps the result false.
                // With no file selected it stays true, and the success message is shown.
                boolean saved = true;
                for (FileModel fileModel : fileModels) {
                    if(fileModel.getSelected()) {
                        saved &= saveImgToSystemAlbum(fileModel.getPath(), VipHadRecoverActivity.this);
                    }
                }
                // Success is shown only when every selected file was saved.
                if (saved) {
                    show(VipHadRecoverActivity.this, "导出成功", "数据已经成功导出至相册");
                } else {
                    show(VipHadRecoverActivity.this, "导出失败", "部分数据未能导出至相册");
                }
            }
        });

    }
    public abstract void initAdapter();
    /**
     * Adds a MediaStore row (to the videos for a video, else to the images), writes the file into
     * it through its uri (since Android 10 a row may not name its file by _data) and then asks the
     * media scanner to index the file; returns false on any exception.
     */
    public static boolean saveImgToSystemAlbum(String path, Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = getImageContentValues(new File(path), System.currentTimeMillis());
            // The MIME type decides the collection. For example, a .mp4 file gets video/mp4 and
            // goes to the video collection, while a .png file is stored as image/jpeg among the
            // images. If insert returns null, the failure ends up in the catch and the method
            // returns false.
            Uri uri = contentResolver.insert(StrUtil.startWith(contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE), "video/")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // try-with-resources closes the stream even when the copy fails.
            try (OutputStream out = contentResolver.openOutputStream(uri)) {
                FileUtil.writeToStream(new File(path), out);
            }
            // The scan broadcast names the source file's path, not the new MediaStore uri.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(path)));
            context.sendBroadcast(scanIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MIME type is the file's own for a video, else image/jpeg, and all three date columns get the
     * same time value; SIZE is 0 when the file does not exist.
     */
    public static ContentValues getImageContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        String mimeType = FileUtil.getMimeType(file.getPath());
        // The MIME type is guessed from the file name. An unknown or null type fails the "video/"
        // check and becomes image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, StrUtil.startWith(mimeType, "video/") ? mimeType : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }

    /**
     * On API 23 and above, checks the two permissions one by one and requests both with code 101
     * for each one not yet granted. The request is asynchronous.
     */
    public void checkPermissions() {
        // 判断大于android 6.0才申请权限
        // Build.VERSION.SDK_INT 获取到android API版本
        // Build.VERSION_CODES.M 为android 6.0对应的API版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissions[] = new String []{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            for (int i = 0; i < permissions.length; i++) {
                if (this.checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                } else {
                    this.requestPermissions(permissions, 101);
                }
            }
        }
    }
    /**
     * Overwritten in init from the "objType" extra.
     */
    Integer objType = 1;

    /**
     * "1" and "4" both give the photo title. Any other VIEW_TYPE leaves the title model unset.
     */
    private void setViewTitle(Integer objType) {
        currentFilePath = appPath + "/" + CategoryEnum.INSTANCE.getCopyToName(objType);
        switch (getIntent().getStringExtra("VIEW_TYPE")) {
            case "1":
            case "4":
                getBinding().setTitleViewModel(new TitleViewModel("已恢复照片"));
                break;
            case "2":
                getBinding().setTitleViewModel(new TitleViewModel("已恢复视频"));
                break;
            case "3":
                getBinding().setTitleViewModel(new TitleViewModel("已恢复音频"));
                break;
            case "5":
                getBinding().setTitleViewModel(new TitleViewModel("已恢复文档"));
                break;
        }

    }
    @Override
    protected int setLayoutId() {
        // The window feature has to be requested before any content view is set.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        return R.layout.vip_had_recovery_activity;
    }

    @Override
    protected void dataCallback(int type, Object data) {
        // Every callback type goes to the subclass, which decides which types it handles.
        dataCall(type, data);
    }
    protected abstract void dataCall(int type, Object data);
}
