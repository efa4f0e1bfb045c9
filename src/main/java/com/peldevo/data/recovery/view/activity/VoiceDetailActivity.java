/*
 * Plays a recovered voice file passed in the intent as a serialized FileModel. Non-members can
 * hear only about three seconds of it. The play/pause button drives a single MediaPlayer. Each
 * play resets the player, prepares it again from the file path and seeks to currentPosition. A
 * background monitor thread polls that same player and currentPosition once per second. Once
 * playback reaches 3000 ms for a non-member, it pauses on the UI thread and asks the user to
 * become a member. The mask button, shown only when the "IS_TRACE" preference is not "0", opens a
 * MaskDialog for the file. onDestroy interrupts the monitor and releases the player.
 */
package com.peldevo.data.recovery.view.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.StrUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.databinding.VoiceDetailActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.dialog.MaskDialog;

public class VoiceDetailActivity extends BaseActivity<VoiceDetailActivityBinding> {
    private  MediaPlayer mediaPlayer;
    private  boolean isPlayer=false;
    /**
     * Playback position in milliseconds. pause() and the monitor thread write it, and onPrepared
     * reads it, so a new play resumes where playback stopped.
     */
    private  int currentPosition=0;
    Thread playerThread = null;
    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.voice_detail_activity;
    }

    @Override
    protected void dataCallback(int flag, Object data) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getBinding().title.setText("语音详情");
        Glide.with(this).load(R.mipmap.voice).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(getBinding().voiceGif);
        // Throws if the activity was started without extras. The model is the one the list screens
        // put under "model".
        FileModel fileModel = (FileModel) getIntent().getExtras().getSerializable("model");
        getBinding().setFileModel(fileModel);
        mediaPlayer = new MediaPlayer();

        getBinding().playerPauseBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Pressing while playing only pauses. Any other press runs the full restart below.
                if(mediaPlayer.isPlaying()){
                    pause();
                }else{
                    try {
                        // reset() returns the player to idle, so setDataSource can be called again
                        // on every press, including the first one and every resume after a pause.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(fileModel.getPath());
                        mediaPlayer.setLooping(true);
                        mediaPlayer.prepareAsync();
                        // The listener is registered after prepareAsync. This still works because
                        // the prepared callback is posted to this (UI) thread and cannot run until
                        // this click handler returns.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // For example, after a pause at 2400 ms the re-prepared player
                                // seeks to 2400 before starting.
                                mediaPlayer.seekTo(currentPosition);
                                mediaPlayer.start();
                            }
                        });
                        // The button switches to its pause state as soon as preparation is
                        // requested, not when sound actually starts.
                        getBinding().playerPauseImage.setImageResource(R.mipmap.pause);
                        getBinding().playerPauseTxt.setText("暂停");
                        // the monitor thread can only be started once
                        if (playerThread.getState() == Thread.State.NEW) {
                            playerThread.start();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(VoiceDetailActivity.this,"播放失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The thread is created after the click listener is registered. The listener only touches
        // playerThread on a click, and clicks can only happen after init has returned.
        playerThread = ThreadUtil.newThread(new Runnable() {
            @Override
            public void run() {
                    while (true) {
                        try {
                                // For members the loop ends, and the thread finishes, at its first
                                // check.
                                if (isVip()) {
                                    break;
                                }
                                if (mediaPlayer != null) {
                                    if (mediaPlayer.isPlaying()) {
                                        currentPosition = mediaPlayer.getCurrentPosition();
                                        // Because polling is once per second, the stop lands
                                        // somewhere between 3000 and about 4000 ms. For example, a
                                        // poll at 3400 ms triggers it.
                                        if (currentPosition >= 1000 * 3) {
                                            // pause() and the dialog touch views, so both are
                                            // posted to the UI thread instead of running on this
                                            // worker.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pause();
                                                    VoiceDetailActivity.super.confirm(VoiceDetailActivity.this, "非会员只能播放3秒语音，马上成为会员，需要开通会员吗？");
                                                }
                                            });
                                        }
                                    }
                                }
                            // Sleeps between polls. The surrounding catch keeps the loop running
                            // if any of these calls throws.
                            ThreadUtil.safeSleep(1000);
                        }catch (Exception e){

                        }
                    }
            }
        }, "PLAYER_THREAD");

       // The preference defaults to "0", so the mask button stays hidden when the preference was
       // never written.
       if(StrUtil.equals((String) SharedPreferencesUtils.getParam(getApplicationContext(), "IS_TRACE", "0"), "0")){
           getBinding().maskButton.setVisibility(View.GONE);
       }

        getBinding().maskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The objType extra falls back to 0, as with the intent the had-recovery list
                // builds on a long press. The value is passed to the dialog as a string.
                MaskDialog maskDialog = new MaskDialog(VoiceDetailActivity.this,getIntent().getIntExtra("objType",0)+"");
                maskDialog.setCancelable(true);
                maskDialog.setTxt(fileModel.getPath(), "");
                maskDialog.show();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void pause() {
    try {
        // The position is stored before pausing so the next play press can seek back to it.
        currentPosition=mediaPlayer.getCurrentPosition();
        mediaPlayer.pause();
        getBinding().playerPauseImage.setImageResource(R.mipmap.paly);
        getBinding().playerPauseTxt.setText("播放");
    }catch (Exception e){
        e.printStackTrace();
        Toast.makeText(this,"暂停失败",Toast.LENGTH_SHORT).show();
    }
    }

    @Override
    protected void onDestroy() {
        if (playerThread!=null) {
            playerThread.interrupt();
        }
        if(mediaPlayer!=null) {
            // stop() is refused by a player that never started (idle or still preparing). After
            // release the player cannot be used again, so this must stay the last use of it.
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
