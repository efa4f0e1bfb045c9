/*
 * Plays one recovered video, passed in as a serialized FileModel under the "model" extra, in a
 * JCVideoPlayer, and loads its thumbnail with Glide. Playback starts only when videoPlayerBtn is
 * tapped. That tap also starts a watcher thread. For a non-VIP user the thread polls the play
 * position once a second; at 3000 ms or more it releases the player on the UI thread and shows a
 * membership prompt. onDestroy interrupts the watcher and releases the player. maskButton opens a
 * MaskDialog for the file, and toMemberCharge opens MemberChargeActivity.
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.StrUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.peldevo.data.recovery.databinding.VideoDetailActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.dialog.MaskDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoDetailActivity extends BaseActivity<VideoDetailActivityBinding> {

    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getBinding().title.setText("视频详情");
        //隐藏ActionBar
        JCVideoPlayer.ACTION_BAR_EXIST = false;

        //隐藏状态栏
        JCVideoPlayer.TOOL_BAR_EXIST = false;
        // The extras must not be null and must hold a FileModel under "model".
        // VipVideoHadRecoveryActivity builds its intent this way.
        final FileModel fileModel = (FileModel) getIntent().getExtras().getSerializable("model");
        getBinding().myVideo.backButton.setVisibility(View.GONE);
        getBinding().myVideo.tinyBackImageView.setVisibility(View.GONE);
        getBinding().myVideo.setUp(fileModel.getPath(), JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN);
        Glide.with(this).load(fileModel.getPath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(getBinding().myVideo.thumbImageView);
        getBinding().videoPlayerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().myVideo.startVideo();
                getBinding().videoPlayerBtn.setVisibility(View.GONE);
                // currentThread is only assigned further down in init. This listener runs on a
                // later click, so the thread already exists when start is called here.
                currentThread.start();
            }
        });

        // The watcher runs off the UI thread, so any change to the player from inside it is posted
        // back with runOnUiThread.
        currentThread = ThreadUtil.newThread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // VIP status is checked on every pass, so a VIP user leaves the loop at once
                    // and is never cut off.
                    if(isVip()) {
                        break;
                    }
                    // The position is in milliseconds. For example, at 3200 ms the check below is
                    // true, playback is released and the prompt appears.
                    int currentPosition = getBinding().myVideo.getCurrentPositionWhenPlaying();
                    if (currentPosition >= 3000) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                getBinding().myVideo.releaseAllVideos();
                                confirm(VideoDetailActivity.this, "非会员只能播放3秒视频，马上成为会员，需要开通会员吗？");
                            }
                        });
                    }
                    // stop when interrupted in onDestroy
                    if (!ThreadUtil.safeSleep(1000)) {
                        break;
                    }
                }
            }
        }, "VIDEO_PLAYER_THREAD");

        getBinding().setCommonViewModel(new CommonViewModel(this));

        // IS_TRACE defaults to "0" when it was never stored, so the mask button is visible only
        // when the stored value is something else.
        if(StrUtil.equals((String) SharedPreferencesUtils.getParam(getApplicationContext(), "IS_TRACE", "0"), "0")) {
            getBinding().maskButton.setVisibility(View.GONE);
        }

        getBinding().maskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // objType is passed to the dialog as a string and becomes "0" when the extra is
                // absent.
                MaskDialog dialog = new MaskDialog(VideoDetailActivity.this, "" + getIntent().getIntExtra("objType", 0));
                dialog.setCancelable(true);
                dialog.setTxt(fileModel.getPath(), "");
                dialog.show();
            }
        });

        getBinding().toMemberCharge.setOnClickListener(v -> {
            startActivity(new Intent(this, MemberChargeActivity.class));
        });

    }
    /**
     * Stays null until init builds the thread, which is why onDestroy checks for null before
     * interrupting it.
     */
    Thread currentThread = null;

    @Override
    protected void dataCallback(int type, Object data) {

    }

    @Override
    protected int setLayoutId() {
        // Window features have to be requested before any content view is set, so this is done
        // while the layout id is being supplied.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        return R.layout.video_detail_activity;
    }
    @Override
    protected void onDestroy() {
        if(null != currentThread) {
            currentThread.interrupt();
        }
        // Releases the player so playback does not continue after the screen is gone.
        getBinding().myVideo.releaseAllVideos();
        super.onDestroy();
    }



}
