/*
 * Declares the typed view fields and the InviteErrorViewModel slot for the dialog_invite_error
 * layout, plus static inflate and bind factories. Each factory without a component argument
 * forwards to its deprecated counterpart using DataBindingUtil.getDefaultComponent(). That
 * counterpart calls inflateInternal or bind with R.layout.dialog_invite_error. setModel is
 * abstract, so a subclass decides how the model reaches the views.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.InviteErrorViewModel;

public abstract class DialogInviteErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnWait;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout shadow;

  @NonNull
  public final AppCompatTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the model last passed to setModel. getModel returns it unchanged, so the result is null
   * until a model is set.
   */
  @Bindable
  protected InviteErrorViewModel mModel;

  /**
   * Stores the views found in the layout in final fields. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogInviteErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnWait, AppCompatImageView ivImage,
      ConstraintLayout shadow, AppCompatTextView tvDescr, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnWait = btnWait;
    this.ivImage = ivImage;
    this.shadow = shadow;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable InviteErrorViewModel model);

  @Nullable
  public InviteErrorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogInviteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<DialogInviteErrorBinding>inflateInternal(inflater, R.layout.dialog_invite_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogInviteErrorBinding>inflateInternal(inflater, R.layout.dialog_invite_error, null, false, component);
  }

  @NonNull
  public static DialogInviteErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_invite_error layout, since the
    // result is cast to this type.
    return (DialogInviteErrorBinding)bind(component, view, R.layout.dialog_invite_error);
  }
}
