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
 * Binding for activity_faberge_write_off; the same views as the refill screen, driven from code. No variables.
 */
public abstract class ActivityFabergeWriteOffBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAnim;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvCount;

  protected ActivityFabergeWriteOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.appcompat.widget.AppCompatImageView ivAnim,
      com.google.android.material.textview.MaterialTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.coordinator = coordinator;
    this.ivAnim = ivAnim;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityFabergeWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFabergeWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFabergeWriteOffBinding>inflateInternal(inflater, R.layout.activity_faberge_write_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFabergeWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFabergeWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFabergeWriteOffBinding>inflateInternal(inflater, R.layout.activity_faberge_write_off, null, false, component);
  }

  public static ActivityFabergeWriteOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFabergeWriteOffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFabergeWriteOffBinding)bind(component, view, R.layout.activity_faberge_write_off);
  }
}
