/*
 * Shows recovered videos from currentFilePath in a three-column grid. FileScanModule walks the
 * folder, accepting directories and names that contain a video extension. Each match arrives
 * through dataCall as type 2 and is appended to fileModels. Tapping a cell toggles its selection
 * for export. Long-pressing opens VideoDetailActivity, which gets the FileModel serialized under
 * "model".
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.CategoryEnum;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.databinding.VipHadRecoveryActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.peldevo.data.recovery.view.adapter.VideoRecoveryAdapter;
import com.peldevo.data.recovery.view.module.FileScanModule;

import java.io.File;

public class VipVideoHadRecoveryActivity extends VipHadRecoverActivity {

    @Override
    public void initAdapter() {
        getBinding().copyTo.setText("数据已保存至：手机存储/强力数据恢复/" + CategoryEnum.INSTANCE.getCopyToName(objType));
        getBinding().listView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoRecoveryAdapter(fileModels, this);
        adapter.setHasStableIds(true);
        getBinding().listView.setAdapter(adapter);
        // Directories are accepted so the walk can go into them. A file passes when any entry of
        // SCAN_VIDEO_EXTS appears anywhere in its name.
        getModule(FileScanModule.class).scan((dir, name) -> {
            if (new File(dir.getPath() + "/" + name).isDirectory()) {
                return true;
            }
            return StrUtil.containsAny(name, Constant.SCAN_VIDEO_EXTS);
        }, currentFilePath);
        adapter.setItemOnclick(new CrushAdapter.ItemOnclick() {
            @Override
            public void click(FileModel model, RecyclerView.ViewHolder holder) {
                model.setSelected(! model.getSelected());
                // The whole grid is redrawn so the tapped cell shows its new selected state.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setItemOnLongclick(new CrushAdapter.ItemOnLongclick() {
            @Override
            public void click(FileModel model) {
                Intent intent = new Intent(VipVideoHadRecoveryActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                // "model" is the key VideoDetailActivity reads from its extras. The FileModel must
                // be Serializable to travel in the Bundle.
                bundle.putSerializable("model", model);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void dataCall(int type, Object data) {
        switch (type) {
            case 2:
                FileModel model = (FileModel) data;
                fileModels.add(model);
                // The model is added first, so itemCount - 1 points at the new cell. Other
                // callback types are ignored.
                runOnUiThread(() -> adapter.notifyItemInserted(adapter.getItemCount() - 1));
                break;
        }
    }
}
