/*
 * Exposes the six views of the voice detail screen that the activity uses directly and keeps the
 * fileModel variable; the name, size and date views stay private in the subclass instead.
 */
package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.model.FileModel;

/**
 * Holds the views of voice_detail_activity and its one variable, fileModel, whose name, size and
 * date are shown.
 */
public abstract class VoiceDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView maskButton;

  @NonNull
  public final LinearLayout playerPauseBtn;

  @NonNull
  public final ImageView playerPauseImage;

  @NonNull
  public final TextView playerPauseTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView voiceGif;

  /**
   * Set through setFileModel, which flags bit 0x1 and schedules the pass that reads name, size and
   * date from it.
   */
  @Bindable
  protected FileModel mFileModel;

  protected VoiceDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView maskButton, LinearLayout playerPauseBtn, ImageView playerPauseImage,
      TextView playerPauseTxt, TextView title, ImageView voiceGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskButton = maskButton;
    this.playerPauseBtn = playerPauseBtn;
    this.playerPauseImage = playerPauseImage;
    this.playerPauseTxt = playerPauseTxt;
    this.title = title;
    this.voiceGif = voiceGif;
  }

  public abstract void setFileModel(@Nullable FileModel fileModel);

  /**
   * Returns the last model passed to the setter, or null before any was set.
   */
  @Nullable
  public FileModel getFileModel() {
    return mFileModel;
  }
}
