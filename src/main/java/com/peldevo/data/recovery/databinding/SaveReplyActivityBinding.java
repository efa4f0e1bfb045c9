package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.model.UserFeedbackModel;

/**
 * Holds the views of save_reply_activity and the feedback form model. The model fills the two
 * text fields one way; the screen reads the fields back into the model before it submits.
 */
public abstract class SaveReplyActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText content;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @Bindable
  protected UserFeedbackModel mUserFeedbackModel;

  protected SaveReplyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, EditText contact, EditText content, GridView gridView, Button submit,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.contact = contact;
    this.content = content;
    this.gridView = gridView;
    this.submit = submit;
    this.title = title;
  }

  public abstract void setUserFeedbackModel(@Nullable UserFeedbackModel userFeedbackModel);

  @Nullable
  public UserFeedbackModel getUserFeedbackModel() {
    return mUserFeedbackModel;
  }
}
