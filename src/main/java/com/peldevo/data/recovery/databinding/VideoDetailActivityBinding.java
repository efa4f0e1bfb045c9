/*
 * Declares the views of the video detail screen as public final fields and keeps the
 * commonViewModel variable. The constructor stores the views passed in by the subclass, which
 * takes them from its mapped slots.
 */
package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.base.vo.view.CommonViewModel;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Holds the views of video_detail_activity and its one variable, commonViewModel, which decides
 * whether the membership link is shown.
 */
public abstract class VideoDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView maskButton;

  @NonNull
  public final JCVideoPlayerStandard myVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toMemberCharge;

  @NonNull
  public final ImageView videoPlayerBtn;

  /**
   * Set only through setCommonViewModel, which in the subclass also flags a rebind; the getter
   * returns whatever was last set, or null.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  protected VideoDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView maskButton, JCVideoPlayerStandard myVideo, TextView title, TextView toMemberCharge,
      ImageView videoPlayerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskButton = maskButton;
    this.myVideo = myVideo;
    this.title = title;
    this.toMemberCharge = toMemberCharge;
    this.videoPlayerBtn = videoPlayerBtn;
  }

  /**
   * Passing null is allowed and makes the membership link visible on the next pass.
   */
  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }
}
