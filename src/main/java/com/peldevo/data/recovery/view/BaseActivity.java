/*
 * Base activity for the app's screens that holds shared screen setup, a membership check and
 * dialog helpers. init wires the layout's back button to finish() and sets appPath to a folder
 * under external storage. isVip reads the stored user type, and confirmPurchaseMembership uses it
 * to decide whether to prompt. The dialog helpers can open MemberChargeActivity with the
 * PAY_SUCCESS request code. stopThread lets subclasses interrupt worker threads by name.
 */
package com.peldevo.data.recovery.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.StrUtil;

import com.arialyy.frame.core.AbsActivity;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.activity.MemberChargeActivity;
import com.peldevo.data.recovery.view.dialog.ProcessPhopWindows;

/**
 * activity基类封装
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AbsActivity<VB> {

    protected int defaultVipImageMaxSize = 900;

    protected int defaultVipVideoMaxSize = 100;

    protected int defaultVipVoiceMaxSize = 100;

    protected  int defaultVipDocMaxSize = 100;
    /**
     * 顶部返回
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init( savedInstanceState );
        // Every layout of a subclass must contain a view with id back_btn, or the next line fails
        // on a null view.
        ImageView back_btn = findViewById( R.id.back_btn );
        back_btn.setOnClickListener(v->finish());
        // appPath stays null until init has run, so subclasses should read it only after calling
        // super.init.
        appPath = Environment.getExternalStorageDirectory().getPath() + "/强力数据恢复";

    }

    protected String appPath = null;

    /**
     * 判断当前用户是否是会员
     * @return  true 当前为vip，false 不为vip
     */
    public boolean isVip(){
        // When nothing is stored, the default "0" makes the user a non-member.
        String userType = (String)SharedPreferencesUtils.getParam( this,"USER_TYPE","0" );
        // Only the stored values "1" and "2" count as membership; any other value returns false.
        if( StrUtil.equalsAny(userType,"2","1") ){
            return true;
        }
        return false;
    }

    protected ProcessPhopWindows loading = null;

    protected AlertDialog openMembersDialog;

    /**
     *  确定是否开通会员
     */
    protected void confirmPurchaseMembership(Activity activity){
        if( !isVip() ){
            // The dialog is built once and reused, so the activity passed on the first call is the
            // one it stays bound to.
            if( openMembersDialog == null ){
                openMembersDialog = new AlertDialog.Builder( activity ).setTitle( "提示" )
                        .setMessage( "您当前为非会员，仅能扫描部分数据，如需更多请马上开通。"  )
                        .setNegativeButton( "再想想", ( dialog, which ) -> {
                            // This button reads loading, so a subclass must have assigned it
                            // before the user can press "再想想".
                            if( loading.isShowing() ){
                                loading.cancel();
                            }
                            openMembersDialog.cancel();
                        } )
                        .setPositiveButton( "立即开通", (dialog, which) -> {
                            // Launching with the PAY_SUCCESS request code lets onActivityResult
                            // recognise the return from the charge screen.
                            startActivityForResult( new Intent(this, MemberChargeActivity.class), Constant.FINISH_KEY.PAY_SUCCESS.intValue() );
                            openMembersDialog.cancel();
                        } ).setCancelable( false).create();
            }
            // Skipping show() on a visible dialog keeps repeated calls from opening it twice.
            if( !openMembersDialog.isShowing() ) {
                openMembersDialog.show();
            }
        }
    }

    /**
     *  提示开通会员
     */
    protected void confirm(Activity activity,String message){
        // Unlike confirmPurchaseMembership, this builds a new dialog on each call and does not
        // check isVip first.
        new AlertDialog.Builder( activity ).setTitle( "提示" )
                .setMessage( message)
                .setNegativeButton( "再想想", null )
                .setPositiveButton( "立即开通", (dialog, which) -> {
                    startActivityForResult( new Intent(this, MemberChargeActivity.class), Constant.FINISH_KEY.PAY_SUCCESS.intValue() );
                } ).setCancelable( false).create().show();
    }

    /**
     * 显示提示框
     * @param activity
     * @param title
     * @param message
     */
    protected void show(Activity activity,String title,String message){
        new AlertDialog.Builder( activity ).setTitle( title )
                .setMessage( message)
                .setNegativeButton( "确定", null )
                .setCancelable( false).create().show();
    }


    /**
     * Same prompt, but the caller supplies the positive button's text and its action.
     */
    protected void confirm(Activity activity,String message,String msgBtn,DialogInterface.OnClickListener listener ){
        new AlertDialog.Builder( activity ).setTitle( "提示" )
                .setMessage( message)
                .setNegativeButton( "再想想", null )
                .setPositiveButton( msgBtn, listener ) .setCancelable( false).create().show();
    }

    /**
     * 停止worker 线程
     * @param threadName
     */
    protected void stopThread(String threadName ){
        // Every thread returned whose name matches is interrupted, so several threads sharing a
        // name are all stopped; passing false means the caller does not wait for them to end.
        Thread[] threads =  ThreadUtil.getThreads();
        for( Thread thread: threads ){
            if(StrUtil.equals(threadName,thread.getName()) ){
                ThreadUtil.interrupt( thread,false);
            }
        }
    }
}
