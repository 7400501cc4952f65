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
 * Binding for item_small_time: one time in the daily picture settings list. No variables: the holder sets the time and its selection from the adapter's Long item.
 */
public abstract class ItemSmallTimeBinding extends ViewDataBinding {
  @NonNull
  public final com.briletec.artquiz.controls.GradientButton btnTime;

  protected ItemSmallTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.briletec.artquiz.controls.GradientButton btnTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTime = btnTime;
  }

  @NonNull
  public static ItemSmallTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmallTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmallTimeBinding>inflateInternal(inflater, R.layout.item_small_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmallTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSmallTimeBinding>inflateInternal(inflater, R.layout.item_small_time, null, false, component);
  }

  public static ItemSmallTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSmallTimeBinding)bind(component, view, R.layout.item_small_time);
  }
}
