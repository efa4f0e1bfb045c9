/*
 * Lists documents that were already recovered into the copy folder for objType, one per row.
 * FileScanModule walks currentFilePath with a filter that accepts directories, so the walk can go
 * into them, and also accepts document names. Each match arrives through dataCall as type 2 and is
 * appended to the shared fileModels list. Tapping a row toggles its selection. Long press does
 * nothing here, and the export button is hidden.
 */
package com.peldevo.data.recovery.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.CategoryEnum;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.databinding.VipHadRecoveryActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.peldevo.data.recovery.view.adapter.DocumentRecordAdapter;
import com.peldevo.data.recovery.view.module.FileScanModule;

import java.io.File;

public class VipDocumentRecordHadRecoveryActivity extends VipHadRecoverActivity {
    @Override
    public void initAdapter() {
        getBinding().copyTo.setText("数据已保存至：手机存储/强力数据恢复/" + CategoryEnum.INSTANCE.getCopyToName(objType));
        getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocumentRecordAdapter(fileModels);
        adapter.setHasStableIds(true);
        getBinding().listView.setAdapter(adapter);
        // A file passes when its name contains any entry of SCAN_DOCUMENT_EXTS anywhere in the
        // name, not only at the end.
        getModule(FileScanModule.class).scan((dir, name) -> {
            if (new File(dir.getPath() + "/" + name).isDirectory()) {
                return true;
            }
            return StrUtil.containsAny(name, Constant.SCAN_DOCUMENT_EXTS);
        }, currentFilePath);
        adapter.setItemOnclick(new CrushAdapter.ItemOnclick() {
            @Override
            public void click(FileModel model, RecyclerView.ViewHolder holder) {
                model.setSelected(! model.getSelected());
                // The whole list is redrawn so the row shows its new selected state.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setItemOnLongclick(new CrushAdapter.ItemOnLongclick() {
            @Override
            public void click(FileModel model) {
            }
        });
        // INVISIBLE hides the export button but keeps its space in the layout.
        getBinding().exportBtn.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void dataCall(int type, Object data) {
        switch (type) {
            case 2:
                FileModel model = (FileModel) data;
                fileModels.add(model);
                // The model is added before the post, so itemCount - 1 is the index of the item
                // just added.
                runOnUiThread(() -> adapter.notifyItemInserted(adapter.getItemCount() - 1));
                break;
        }
    }
}
