/*
 * Searches storage for files whose names contain a typed string and lists the matching paths. The
 * search button clears earlier results and starts a thread that runs FileSearchTestModule.scan
 * with a name filter. Results come back through dataCallback: event 20 appends a path, and event
 * 21 sets the status line to "not found" text or clears it.
 */
package com.peldevo.data.recovery.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.util.StrUtil;

import com.arialyy.frame.core.AbsActivity;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.MaskPath;
import com.peldevo.data.recovery.databinding.FileSearchBinding;
import com.peldevo.data.recovery.view.MaskFileListAdapter;
import com.peldevo.data.recovery.view.module.FileSearchTestModule;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class FileSearchActivity extends AbsActivity<FileSearchBinding> {

    /**
     * Shown while a search runs; event 21 compares the status text against it to tell whether the
     * search produced no output.
     */
    private static final String loadingStr = "正在扫描中...";
    List<MaskPath> list = new ArrayList<MaskPath>();

    /**
     * Built at the end of init, before any click can reach the search button.
     */
    MaskFileListAdapter adapter = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getBinding().searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启线程扫描文件
                if (StrUtil.isBlank(getBinding().filePath.getText())) {
                    Toast.makeText(getApplicationContext(), "请输入文件名", Toast.LENGTH_SHORT).show();
                    return;
                }
                getBinding().filePathView.setText(loadingStr);
                // Each search lists only its own matches.
                list.clear();
                adapter.notifyDataSetChanged();
                // The scan runs off the UI thread. The name is read here, once, so editing the
                // field mid-scan changes nothing.
                final String key = getBinding().filePath.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getModule(FileSearchTestModule.class).scan(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                //文件夹放行
                                if (new File(dir.getPath() + "/" + name).isDirectory()) {
                                    return true;
                                }

                                //判断是否包含
                                if (name.contains(key)) {
                                    return true;
                                }

                                return false;
                            }
                        });
                    }
                }).start();


            }
        });

        //设置展示文件
        LinearLayoutManager manager = new LinearLayoutManager(this);
        getBinding().listView.setLayoutManager(manager);
        adapter = new MaskFileListAdapter(list);
        getBinding().listView.setAdapter(adapter);
    }

    @Override
    protected void dataCallback(int result, Object data) {
        switch (result) {
            case 20:
                // Event 20 carries a path, which is added through its toString.
                adapter.addPath(data.toString());
                adapter.notifyDataSetChanged();
                break;
            case 21:
                // If the loading text is still shown and nothing is listed, the status switches to
                // the not-found message; otherwise it is cleared.
                if (getBinding().filePathView.getText().equals(loadingStr) && adapter.getItemCount() == 0) {
                    //未找到数据
                    getBinding().filePathView.setText("未找到该文件");
                    return;
                }
                getBinding().filePathView.setText("");
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.file_search;
    }
}
