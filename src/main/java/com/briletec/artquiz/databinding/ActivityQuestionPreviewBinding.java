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
 * Binding for activity_question_preview: a QuestionModel shown with its painting, question and answers list.
 */
public abstract class ActivityQuestionPreviewBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.briletec.artquiz.controls.LikeCheckBox cbFavorite;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAnswers;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View vBottom;

  @Bindable
  protected com.briletec.artquiz.model.battles.QuestionModel mModel;

  protected ActivityQuestionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      com.briletec.artquiz.controls.LikeCheckBox cbFavorite,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.recyclerview.widget.RecyclerView rvAnswers,
      androidx.appcompat.widget.Toolbar toolbar,
      android.view.View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cbFavorite = cbFavorite;
    this.coordinator = coordinator;
    this.rvAnswers = rvAnswers;
    this.toolbar = toolbar;
    this.vBottom = vBottom;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.model.battles.QuestionModel model);

  @Nullable
  public com.briletec.artquiz.model.battles.QuestionModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionPreviewBinding>inflateInternal(inflater, R.layout.activity_question_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionPreviewBinding>inflateInternal(inflater, R.layout.activity_question_preview, null, false, component);
  }

  public static ActivityQuestionPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionPreviewBinding)bind(component, view, R.layout.activity_question_preview);
  }
}
