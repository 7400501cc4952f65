package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for activity_ar_help: the looping help animation, the close frame and button, and the start button. No variables.
 */
public abstract class ActivityArHelpBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final com.briletec.artquiz.controls.GradientButton btnStart;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final android.widget.FrameLayout frameClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAnim;

  protected ActivityArHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      com.briletec.artquiz.controls.GradientButton btnStart,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      android.widget.FrameLayout frameClose,
      androidx.appcompat.widget.AppCompatImageView ivAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.coordinator = coordinator;
    this.frameClose = frameClose;
    this.ivAnim = ivAnim;
  }

  @NonNull
  public static ActivityArHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArHelpBinding>inflateInternal(inflater, R.layout.activity_ar_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityArHelpBinding>inflateInternal(inflater, R.layout.activity_ar_help, null, false, component);
  }

  public static ActivityArHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArHelpBinding)bind(component, view, R.layout.activity_ar_help);
  }
}
