/*
 * Exposes the views of the item_question layout as final fields alongside a bindable
 * QuestionViewModel, and builds instances either by inflating that layout or by binding a view
 * already inflated from it. Each inflate or bind overload without a component argument supplies
 * DataBindingUtil's default component and delegates to the overload that takes one. A subclass
 * locates the views, passes them to the constructor and implements setModel, which is how a new
 * model reaches the views.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.CollapsingTextView;
import com.briletec.artquiz.viewmodels.QuestionViewModel;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  public final View anchorCollapse;

  public final Barrier barrier;

  public final MaterialTextView btnCollapse;

  public final AppCompatImageView ivArrow;

  public final ShapeableImageView ivPicture;

  public final AppCompatTextView tvAnswer;

  public final CollapsingTextView tvDescr;

  public final AppCompatTextView tvQuestion;

  public final View vGradient;

  /**
   * Written by the subclass's setModel; getModel returns whatever was last set, so it is null
   * until a model is assigned.
   */
  @Bindable
  protected QuestionViewModel mModel;

  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorCollapse, Barrier barrier, MaterialTextView btnCollapse, AppCompatImageView ivArrow,
      ShapeableImageView ivPicture, AppCompatTextView tvAnswer, CollapsingTextView tvDescr,
      AppCompatTextView tvQuestion, View vGradient) {
    // The local field count tells the base class how many observable fields it must be able to
    // listen to at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorCollapse = anchorCollapse;
    this.barrier = barrier;
    this.btnCollapse = btnCollapse;
    this.ivArrow = ivArrow;
    this.ivPicture = ivPicture;
    this.tvAnswer = tvAnswer;
    this.tvDescr = tvDescr;
    this.tvQuestion = tvQuestion;
    this.vGradient = vGradient;
  }

  public abstract void setModel(@Nullable QuestionViewModel model);

  @Nullable
  public QuestionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating; the view must come from item_question for
    // the cast to the binding type to hold.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
