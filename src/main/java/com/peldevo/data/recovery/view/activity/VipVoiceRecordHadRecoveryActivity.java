/*
 * Lists voice files that have already been recovered and lets the user select them or open one for
 * playback. initAdapter labels the save location, binds a VoiceRecordAdapter over the shared
 * fileModels list and starts a FileScanModule scan of currentFilePath. The scan reports each
 * matching file through dataCall, which appends it and refreshes the list on the UI thread. A long
 * press passes the chosen FileModel to VoiceDetailActivity under the "model" key, which is the key
 * that screen reads back.
 */
package com.peldevo.data.recovery.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.CategoryEnum;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.databinding.VipHadRecoveryActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.peldevo.data.recovery.view.adapter.VoiceRecordAdapter;
import com.peldevo.data.recovery.view.module.FileScanModule;

import java.io.File;

public class VipVoiceRecordHadRecoveryActivity extends VipHadRecoverActivity {

    @SuppressLint("SetTextI18n")
    @Override
    public void initAdapter() {
        getBinding().copyTo.setText("数据已保存至：手机存储/强力数据恢复/" + CategoryEnum.INSTANCE.getCopyToName(objType));
        getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoiceRecordAdapter(fileModels);
        adapter.setHasStableIds(true);//设置改变可以使recycleView改变后不闪烁
        getBinding().listView.setAdapter(adapter);
        // Directories pass the filter as well as voice files. A file passes if its name contains
        // any entry of SCAN_VOICE_EXTS anywhere in the name, not only at the end.
        getModule(FileScanModule.class).scan((dir, name) ->
                (new File(dir.getPath() + "/" + name)).isDirectory() || StrUtil.containsAny(name, Constant.SCAN_VOICE_EXTS), currentFilePath);
        adapter.setItemOnclick(new CrushAdapter.ItemOnclick() {
            @Override
            public void click(FileModel fileModel, RecyclerView.ViewHolder holder) {
                // A tap toggles the model's own flag and then redraws the whole list, so the
                // selection state lives in the FileModel rather than in the view holder.
                fileModel.setSelected(!fileModel.getSelected());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setItemOnLongclick(new CrushAdapter.ItemOnLongclick() {
            @Override
            public void click(FileModel fileModel) {
                Intent intent = new Intent(VipVoiceRecordHadRecoveryActivity.this, VoiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", fileModel);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // INVISIBLE hides the export button but keeps its space in the layout.
        getBinding().exportBtn.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void dataCall(int flag, Object data) {
        if (flag == 2) {
            FileModel fileModel = (FileModel) data;
            fileModels.add(fileModel);
            // The size is read when the UI thread runs the task. The index is only right if no
            // other append happens in between: for example, after the third append, getItemCount()
            // is 3 and index 2 is inserted.
            runOnUiThread(() -> adapter.notifyItemInserted(adapter.getItemCount() - 1));
        }
    }
}
