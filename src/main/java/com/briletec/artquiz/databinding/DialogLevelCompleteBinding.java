/*
 * Declares the typed view handles and the model slot for the level-complete dialog layout, along
 * with static entry points that either inflate that layout or attach to a view already inflated
 * from it. Both routes go through ViewDataBinding, which creates the concrete subclass; that
 * subclass passes each mapped view to the protected constructor. setModel is left to the subclass
 * so it can mark its pending flags and request a rebind. The non-deprecated overloads only supply
 * DataBindingUtil's default component to the deprecated ones.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;

public abstract class DialogLevelCompleteBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View anchor;

  @NonNull
  public final android.view.View background;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnQuestions;

  @NonNull
  public final com.briletec.artquiz.controls.GradientButton btnReplay;

  @NonNull
  public final android.view.View cardBorder;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout coordinator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBorder;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivPic;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStar1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStar2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStar3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTriangles;

  @NonNull
  public final android.view.View space;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Holds the model assigned through the subclass's setModel, which is read on each rebind.
   * getModel returns it, or null before any model is assigned.
   */
  @Bindable
  protected com.briletec.artquiz.viewmodels.LevelCompleteViewModel mModel;

  /**
   * Each view argument comes from the array the subclass builds while mapping the root, so the
   * array slots it picks must line up with this parameter order. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected DialogLevelCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, View background, MaterialButton btnCancel, MaterialButton btnQuestions,
      GradientButton btnReplay, View cardBorder, ConstraintLayout cardView,
      ConstraintLayout coordinator, AppCompatImageView ivBorder, ShapeableImageView ivPic,
      AppCompatImageView ivStar1, AppCompatImageView ivStar2, AppCompatImageView ivStar3,
      AppCompatImageView ivTriangles, View space, AppCompatTextView tvDesc,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnQuestions = btnQuestions;
    this.btnReplay = btnReplay;
    this.cardBorder = cardBorder;
    this.cardView = cardView;
    this.coordinator = coordinator;
    this.ivBorder = ivBorder;
    this.ivPic = ivPic;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivTriangles = ivTriangles;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind so the views take up its values.
   */
  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.LevelCompleteViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.LevelCompleteViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogLevelCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLevelCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent, so parent must then be
    // non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with
   * {@code DataBindingUtil.getDefaultComponent()}
   */

  @Deprecated
  @NonNull
  public static DialogLevelCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogLevelCompleteBinding>inflateInternal(inflater, R.layout.dialog_level_complete, parent, attachToParent, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with
   * {@code DataBindingUtil.getDefaultComponent()}
   */

  @Deprecated
  @NonNull
  public static DialogLevelCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with a null parent and attachToParent false.
    return ViewDataBinding.<DialogLevelCompleteBinding>inflateInternal(inflater, R.layout.dialog_level_complete, null, false, component);
  }

  @NonNull
  public static DialogLevelCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with {@code DataBindingUtil.getDefaultComponent()}
   */

  @Deprecated
  @NonNull
  public static DialogLevelCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding lookup which binding class to create for view. The cast
    // assumes view's layout is dialog_level_complete.
    return (DialogLevelCompleteBinding)bind(component, view, R.layout.dialog_level_complete);
  }
}
