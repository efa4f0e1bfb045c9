/*
 * Scans for voice files using paths and extensions supplied as JSON in the "obj" intent extra, and
 * lists what it finds. When that extra is present, the JSON is parsed into a BlackModel. Both of
 * its path lists go through removeEmpty, and a DATA_THREAD thread runs MaskModule.scan over them.
 * Each found file comes back through dataCall(2). Non-members get at most getNo_vip_scan_num
 * entries, after which the scan thread is interrupted and a purchase prompt is shown. Members get
 * every result, with the header count updated each time.
 */
package com.peldevo.data.recovery.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.databinding.ActivityImageListBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.adapter.VoiceRecordAdapter;
import com.peldevo.data.recovery.view.module.MaskModule;
import com.google.gson.Gson;

import java.util.List;

public class VoiceRecordRecoveryActivity extends FileRecoveryActivity{

    /**
     * The reference is kept so that dataCall(15) can interrupt the running scan.
     */
    Thread scanThread;
    /**
     * Stays null when no "obj" extra was given. getFileExtArray and getBlackModel expose it to the
     * base class.
     */
    BlackModel model= null;

    @Override
    public void initAdapter() {
        getBinding().listView.setLayoutManager(new LinearLayoutManager(VoiceRecordRecoveryActivity.this));
        adapter = new VoiceRecordAdapter(currentImgLst);
        adapter.setHasStableIds(true);//设置改变可以使recycleView改变后不闪烁
        getBinding().listView.setAdapter(adapter);
        String json = getIntent().getStringExtra("obj");
        //通过 外部传入路径 定义路径扫描 逻辑
        // file_ext_array 为文件后缀名扫描数组
        if(StrUtil.isNotBlank(json)){
            model = new Gson().fromJson(json, BlackModel.class);
            removeEmpty(model.getBlack_path_array());
            removeEmpty(model.getExec_path_array());
            scanThread = ThreadUtil.newThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The extension list is copied into a String array of the same size, so
                        // every extension is passed to the scan.
                        getModule(MaskModule.class).scan(model.getExec_path_array(), model.getBlack_path_array(), 4,model.getFile_ext_array().toArray(new String[model.getFile_ext_array().size()]));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }, "DATA_THREAD");
            scanThread.start();
        }
    }


    @Override
    protected void dataCall(int flag, Object data) {
        if(flag==2){
            FileModel fileModel = (FileModel) data;
            if(!isVip()) {
                // With a limit of 5, the first five files are appended. When the sixth arrives,
                // the list size equals 5, so that file is dropped, the header gains a "+" and flag
                // 15 runs on the UI thread.
                if(currentImgLst.size()==model.getNo_vip_scan_num()){
                    runOnUiThread(()-> {
                        getBinding().topTxt.setText("全部语音(" + currentImgLst.size() + "+)");
                        dataCall(15, null);
                    });
                }else{
                    currentImgLst.add(fileModel);
                    runOnUiThread(() -> adapter.notifyItemInserted(adapter.getItemCount() - 1));
                }
            }else{
                currentImgLst.add(fileModel);
                runOnUiThread(() ->{ getBinding().topTxt.setText("全部语音(" + currentImgLst.size() + ")");
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);});
            }
        } else if (flag == 13) {
            runOnUiThread(()-> {
                loading.cancel();
                getBinding().topTxt.setText("全部语音(" + currentImgLst.size() + ")");
                confirmPurchaseMembership(this);
            });
        }else if(flag==15){
            // A false second argument interrupts the scan thread without waiting for it to end, so
            // the UI thread is not blocked.
            ThreadUtil.interrupt(scanThread,false);
            runOnUiThread(()-> confirmPurchaseMembership(this));
        }
    }

    @Override
    protected List<String> getFileExtArray() {
        // Returns null when no model was parsed from the intent.
        if (ObjectUtil.isNull(model)){
            return null;
        }else{
            return model.getFile_ext_array();
        }
    }

    @Override
    protected BlackModel getBlackModel() {
        return model;
    }

    @Override
    protected String getCurrentActivityType() {
        return "3";
    }
}
