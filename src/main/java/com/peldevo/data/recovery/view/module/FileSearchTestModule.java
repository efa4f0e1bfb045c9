/*
 * Searches external storage depth-first. For each directory it sends the path of the first
 * accepted file under code 20, then sends code 21 once the whole walk returns.
 */
package com.peldevo.data.recovery.view.module;

import android.content.Context;
import android.os.Environment;

import com.arialyy.frame.module.AbsModule;

import java.io.File;
import java.io.FilenameFilter;

public class FileSearchTestModule extends AbsModule {
    public FileSearchTestModule(Context context) {
        super(context);
    }


    public void scan(FilenameFilter filter) {
        File file = Environment.getExternalStorageDirectory();
        scan(file, filter);
        callback(21, null);
    }

    public void scan(File file, FilenameFilter filter) {
        File[] childFiles = file.listFiles(filter);
        if (childFiles == null) return;
        for (File child : childFiles) {
            if (!child.isDirectory()) {
                callback(20, child.getPath());
                // Breaking here also skips any subdirectories listed after this file.
                break;
            } else {
                scan(child, filter);
            }
        }

    }
}
