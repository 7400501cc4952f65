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
 * Binding for activity_award: one AchievementModel shown full screen with its image, title, description and coin reward.
 */
public abstract class ActivityAwardBinding extends ViewDataBinding {
  @NonNull
  public final com.briletec.artquiz.controls.GradientButton btnOk;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAward;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescr;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvNewFaberge;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTitle;

  @Bindable
  protected com.briletec.artquiz.model.AchievementModel mModel;

  protected ActivityAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.briletec.artquiz.controls.GradientButton btnOk,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.appcompat.widget.AppCompatImageView ivAward,
      com.google.android.material.textview.MaterialTextView tvDescr,
      com.google.android.material.textview.MaterialTextView tvNewFaberge,
      com.google.android.material.textview.MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.content = content;
    this.coordinator = coordinator;
    this.ivAward = ivAward;
    this.tvDescr = tvDescr;
    this.tvNewFaberge = tvNewFaberge;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.model.AchievementModel model);

  @Nullable
  public com.briletec.artquiz.model.AchievementModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAwardBinding>inflateInternal(inflater, R.layout.activity_award, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAwardBinding>inflateInternal(inflater, R.layout.activity_award, null, false, component);
  }

  public static ActivityAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAwardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAwardBinding)bind(component, view, R.layout.activity_award);
  }
}
