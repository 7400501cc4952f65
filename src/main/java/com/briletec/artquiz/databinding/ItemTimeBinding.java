package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for item_time: one selectable time with a progress overlay, bound to a TimeViewModel.
 */
public abstract class ItemTimeBinding extends ViewDataBinding {
  @NonNull
  public final com.briletec.artquiz.controls.GradientButton btnTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivProgress;

  @Bindable
  protected com.briletec.artquiz.viewmodels.TimeViewModel mModel;

  protected ItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.briletec.artquiz.controls.GradientButton btnTime,
      androidx.appcompat.widget.AppCompatImageView ivProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTime = btnTime;
    this.ivProgress = ivProgress;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.TimeViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.TimeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeBinding>inflateInternal(inflater, R.layout.item_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeBinding>inflateInternal(inflater, R.layout.item_time, null, false, component);
  }

  public static ItemTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimeBinding)bind(component, view, R.layout.item_time);
  }
}
