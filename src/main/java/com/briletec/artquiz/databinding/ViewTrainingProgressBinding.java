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
 * Binding for view_training_progress; TrainingProgressView moves the children into itself and drives them from code. No variables.
 */
public abstract class ViewTrainingProgressBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLevel;

  @NonNull
  public final com.briletec.artquiz.controls.ProgressView rate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPercent;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTrainingTitle;

  protected ViewTrainingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivLevel,
      com.briletec.artquiz.controls.ProgressView rate,
      androidx.appcompat.widget.AppCompatTextView tvPercent,
      com.google.android.material.textview.MaterialTextView tvTrainingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.rate = rate;
    this.tvPercent = tvPercent;
    this.tvTrainingTitle = tvTrainingTitle;
  }

  @NonNull
  public static ViewTrainingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrainingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTrainingProgressBinding>inflateInternal(inflater, R.layout.view_training_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTrainingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrainingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTrainingProgressBinding>inflateInternal(inflater, R.layout.view_training_progress, null, false, component);
  }

  public static ViewTrainingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTrainingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTrainingProgressBinding)bind(component, view, R.layout.view_training_progress);
  }
}
