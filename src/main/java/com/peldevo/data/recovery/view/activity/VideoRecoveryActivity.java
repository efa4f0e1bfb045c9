/*
 * Scans for video files and shows them in a three-column grid. The scan is set up from a
 * BlackModel that arrives as JSON in the "obj" extra. initAdapter parses that JSON, cleans the
 * black and exec path arrays, and runs MaskModule.scan with type 3 and the model's extensions on a
 * background thread. Results come back through dataCall. Type 2 adds one file, type 13 closes the
 * loading dialog and prompts for membership, and type 15 interrupts the scan and prompts. Non-VIP
 * users are capped at the model's no-VIP scan count.
 */
package com.peldevo.data.recovery.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.databinding.ActivityImageListBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.adapter.VideoRecoveryAdapter;
import com.peldevo.data.recovery.view.module.MaskModule;
import com.google.gson.Gson;

import java.util.List;

public class VideoRecoveryActivity extends FileRecoveryActivity {

    @Override
    public void initAdapter() {
        getBinding().listView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoRecoveryAdapter(currentImgLst, this);
        getBinding().listView.setAdapter(adapter);
        // When "obj" is blank, no model is parsed and no scan starts. getBlackModel and
        // getFileExtArray then return null.
        final String json = getIntent().getStringExtra("obj");
        if(StrUtil.isNotBlank(json)) {
            model = new Gson().fromJson(json, BlackModel.class);
            // Both path arrays go through removeEmpty before the scan reads them.
            removeEmpty(model.getBlack_path_array());
            removeEmpty(model.getExec_path_array());
            scanThread = ThreadUtil.newThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The extension list is copied into an array of the same size. If case 15
                        // interrupts the scan and this surfaces as an InterruptedException, it is
                        // only printed.
                        getModule(MaskModule.class).scan(model.getExec_path_array(), model.getBlack_path_array(), 3, model.getFile_ext_array().toArray(new String[model.getFile_ext_array().size()]));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }, "DATA_THREAD");
            scanThread.start();
        }
    }


    @Override
    protected void dataCall(int type, Object data) {
        switch (type) {
            case 2:
                // Results are added to currentImgLst on the calling thread, while the title and
                // adapter updates are posted to the UI thread.
                FileModel model = (FileModel) data;
                if(isVip()) {
                    currentImgLst.add(model);
                    runOnUiThread(() -> {
                        getBinding().topTxt.setText("全部视频(" + currentImgLst.size() + ")");
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    });
                }else {
                    // Example with a cap of 10: results 1 to 10 are added and the title shows
                    // "(n+)". On the eleventh result the size equals 10, so nothing more is added,
                    // the title shows "(10+)", and type 15 stops the scan. Any result that arrives
                    // before the thread stops takes this same branch again.
                    if(currentImgLst.size() == this.model.getNo_vip_scan_num()) {
                        runOnUiThread(() -> {
                            getBinding().topTxt.setText("全部视频(" + currentImgLst.size() + "+)");
                            dataCall(15, null);
                        });
                    }else {
                        currentImgLst.add(model);
                        runOnUiThread(() -> {
                            getBinding().topTxt.setText("全部视频(" + currentImgLst.size() + "+)");
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        });
                    }
                }
                break;
            case 13:
                // Closes the loading dialog and shows the final count without the "+" suffix
                // before the membership prompt.
                runOnUiThread(() -> {
                    loading.cancel();
                    getBinding().topTxt.setText("全部视频(" + currentImgLst.size() + ")");
                    confirmPurchaseMembership(VideoRecoveryActivity.this);
                });
                break;
            case 15:
                // With isJoin set to false, this interrupts the scan thread without waiting for it
                // to finish.
                ThreadUtil.interrupt(scanThread, false);
                runOnUiThread(() -> confirmPurchaseMembership(VideoRecoveryActivity.this));
                break;
        }
    }
    Thread scanThread;
    BlackModel model = null;

    @Override
    protected BlackModel getBlackModel() {
        return model;
    }

    @Override
    protected String getCurrentActivityType() {
        // The activity type code this screen reports to the base class.
        return "2";
    }

    @Override
    protected List<String> getFileExtArray() {
        // The model is null until initAdapter parses valid JSON, so null is returned instead of
        // failing.
        if(ObjectUtil.isNull(model)) {
            return null;
        }
        return model.getFile_ext_array();
    }

}
