/*
 * Walks a directory tree depth-first from a given path and reports each file the filter accepts as
 * a FileModel under code 2. The same filter also decides which directories are entered.
 */
package com.peldevo.data.recovery.view.module;

import android.content.Context;

import cn.hutool.core.io.FileUtil;

import com.arialyy.frame.module.AbsModule;
import com.peldevo.data.recovery.model.FileModel;

import java.io.File;
import java.io.FilenameFilter;

public class FileScanModule extends AbsModule {


    public FileScanModule(Context context) {
        super(context);
    }

    public void scan(FilenameFilter filter, String path) {
        File root = new File(path);
        File[] files = root.listFiles(filter);
        // A path that cannot be listed returns at once, without sending code 13.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) { // 检查子目录
                scan(filter, file.getPath());
            } else {
                FileModel fileModel = new FileModel(file.getName(), file.getPath(), file.getParent());
                fileModel.setSize(file.length());
                fileModel.setDateTime(MaskModule.getFileLastModifiedTime(file));
                fileModel.setExt(FileUtil.extName(file.getName()));
                callback(2, fileModel);
            }
        }
        // Every call that lists its directory sends code 13, so nested directories produce it more
        // than once.
        callback(13, null);
    }

}
