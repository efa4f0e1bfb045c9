/*
 * Image version of the recovery screen. It shows pictures in a four-column grid and scans on a
 * background thread using a BlackModel parsed from the JSON "obj" extra. Event 2 adds each found
 * image. Non-VIP users are capped at the model's no_vip_scan_num, and reaching the cap interrupts
 * the scan and offers membership. Event 0xd closes the progress popup, shows the final count and
 * also offers membership.
 */
package com.peldevo.data.recovery.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.databinding.ActivityImageListBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.adapter.ImageRecoverAdapter;
import com.peldevo.data.recovery.view.module.MaskModule;
import com.google.gson.Gson;

import java.util.List;

public class ImageLstActivity extends FileRecoveryActivity {
    /**
     * Set only when the "obj" extra is present; event 0xf interrupts it.
     */
    Thread scanThread;
    /**
     * Stays null when the extra is blank; then no scan starts and getFileExtArray returns null.
     */
    BlackModel model = null;

    @Override
    public void initAdapter() {
        /**
         * 设置每行显示4个视图
         */
        getBinding().listView.setLayoutManager(new GridLayoutManager(this, 4));

        adapter = new ImageRecoverAdapter(currentImgLst);
        adapter.setHasStableIds(true);
        getBinding().listView.setAdapter(adapter);

        /**
         * 开启线程扫描文件
         */
        String json = getIntent().getStringExtra("obj");
        if (StrUtil.isNotBlank(json)) {
            model = new Gson().fromJson(json, BlackModel.class);
            // Blank entries are stripped from both path lists before they reach the scan.
            removeEmpty(model.getBlack_path_array());
            removeEmpty(model.getExec_path_array());
            scanThread = ThreadUtil.newThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Arguments go in this order: paths to scan, excluded paths, 1, and the
                        // extensions as an array. An InterruptedException is printed and ends the
                        // thread.
                        getModule(MaskModule.class).scan(
                                model.getExec_path_array(),
                                model.getBlack_path_array(),
                                1,
                                model.getFile_ext_array().toArray(new String[model.getFile_ext_array().size()])
                        );
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }, "DATA_THREAD");
            scanThread.start();
        }


    }

    @Override
    protected void dataCall(int result, Object object) {
        switch (result) {
            case 0x2:
                // Event 2 carries one FileModel.
                FileModel jpegImageModel = (FileModel) object;
                if (!isVip()) {
                    //超过最大限制数量
                    if (currentImgLst.size() >= model.getNo_vip_scan_num()) {
                        runOnUiThread(() -> {
                            getBinding().topTxt.setText("全部照片(" + currentImgLst.size() + "+)");
                            dataCall(0xf, null);
                        });
                        return;
                    }
                    // The list grows on the scan thread. The insert notice uses the last position
                    // as the adapter reports it when the runnable runs.
                    currentImgLst.add(jpegImageModel);
                    runOnUiThread(() -> {
                        getBinding().topTxt.setText("全部照片(" + currentImgLst.size() + ")");
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    });
                    return;
                }
                // VIP users get the same add without any cap.
                currentImgLst.add(jpegImageModel);
                runOnUiThread(() -> {
                    getBinding().topTxt.setText("全部照片(" + currentImgLst.size() + ")");
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                });
                break;
            case 0xf:
                /**
                 * 超过会员限制，弹出开通会员的窗口
                 */
                //中断线程
                ThreadUtil.interrupt(scanThread, false);
                runOnUiThread(() -> confirmPurchaseMembership(this));
                break;
            case 0xd:
                // Cancels the popup only if it is showing, writes the final count, and then offers
                // membership.
                runOnUiThread(() -> {
                    if (loading.isShowing()) {
                        loading.cancel();
                    }
                    getBinding().topTxt.setText("全部照片(" + currentImgLst.size() + ")");

                    confirmPurchaseMembership(this);//确认是否会员，
                });
                break;
        }
    }

    @Override
    protected List<String> getFileExtArray() {
        if (ObjectUtil.isNull(model)) {
            return null;
        }
        return model.getFile_ext_array();
    }

    @Override
    protected BlackModel getBlackModel() {
        return model;
    }

    @Override
    protected String getCurrentActivityType() {
        // "1" selects the image detail screen, ".jpg" UUID naming when copying, and the image
        // recovered-list screen.
        return "1";
    }
}
