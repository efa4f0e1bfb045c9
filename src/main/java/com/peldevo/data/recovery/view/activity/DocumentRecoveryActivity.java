/*
 * Document recovery screen that reads a BlackModel from the "obj" JSON extra and scans storage for
 * documents on a worker thread. Found files arrive through dataCall with code 2 and are appended
 * to the list, which refreshes on the UI thread. Non-members are capped at no_vip_scan_num files;
 * reaching the cap sends code 15, which interrupts the scan and prompts for membership. Code 13
 * closes the loading window, shows the final count and prompts non-members.
 */
package com.peldevo.data.recovery.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.databinding.ActivityImageListBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.adapter.DocumentRecordAdapter;
import com.peldevo.data.recovery.view.module.MaskModule;
import com.google.gson.Gson;

import java.util.List;

/**
 * Description:文档恢复
 */
public class DocumentRecoveryActivity extends FileRecoveryActivity {

    BlackModel model = null;
    Thread scanThread ;

    @Override
    public void initAdapter() {
        getBinding().listView.setLayoutManager( new LinearLayoutManager( this));
        adapter =new  DocumentRecordAdapter( currentImgLst);
        getBinding().listView.setAdapter( adapter );
        String json = getIntent().getStringExtra( "obj" );
        // Without the extra, model stays null, no scan starts and getFileExtArray returns null.
        if( StrUtil.isNotBlank( json )){
             model =new Gson().fromJson( json,BlackModel.class );
            removeEmpty( model.getBlack_path_array());
            removeEmpty( model.getExec_path_array());
            //开启工作线程，扫描磁盘，获取文档文件
            scanThread = ThreadUtil.newThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The extension list is copied into an array for scan, and an interrupt
                        // ends the scan through the caught InterruptedException.
                        getModule( MaskModule.class ).scan( model.getExec_path_array(), model.getBlack_path_array(),2, model.getFile_ext_array().toArray(new String[model.getFile_ext_array().size()]));
                    }catch ( InterruptedException e ){
                        e.printStackTrace();
                    }
                }
            },"DATA_THREAD");
            scanThread.start();
        }
    }

    @Override
    protected void dataCall(int what, Object obj) {
        switch ( what ){
            case 2:
                FileModel fileModel = (FileModel) obj;
                //是否是vip
                if( !isVip() ){
                    // With a cap of 20, files 1 to 20 are added; the 21st is dropped, the title
                    // shows "20+" and code 15 stops the scan.
                    if( currentImgLst.size()== model.getNo_vip_scan_num() ){
                        runOnUiThread(() -> {
                            getBinding().topTxt.setText( "全部文档("+currentImgLst.size()+"+)" );
                            dataCall( 15,null );
                        });

                    }else{
                        currentImgLst.add( fileModel );
                        // The new file was appended, so the inserted row is the last position.
                        runOnUiThread(()-> adapter.notifyItemInserted( adapter.getItemCount() - 1 ));
                    }
                }else{
                    //处理vip逻辑
                    currentImgLst.add( fileModel );
                    runOnUiThread(()-> {
                        getBinding().topTxt.setText( "全部文档("+currentImgLst.size()+")" );
                        adapter.notifyItemInserted( adapter.getItemCount() - 1 );
                    });
                }
                break;
            case 13:
                runOnUiThread(()->{
                    loading.cancel();
                    getBinding().topTxt.setText( "全部文档("+currentImgLst.size()+")" );
                    // For members, confirmPurchaseMembership does nothing, so only non-members see
                    // the prompt.
                    confirmPurchaseMembership(this);
                } );
                break;
            case 15:
                // Passing false interrupts the scan without waiting for it to finish.
                ThreadUtil.interrupt( scanThread,false);
                runOnUiThread(()->confirmPurchaseMembership(this));
                break;
        }
    }

    @Override
    protected List<String> getFileExtArray() {
        if( ObjectUtil.isNull( model ) ){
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
        return "5";
    }
}
