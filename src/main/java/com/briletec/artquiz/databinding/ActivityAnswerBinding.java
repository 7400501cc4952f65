/*
 * Declares typed view handles for the activity_answer layout and the static ways to obtain them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_answer,
 * and bind wraps a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The layout declares no binding variables, so the object
 * only exposes views. The concrete subclass resolves each field from the inflated tree and hands
 * it to the protected constructor.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.controls.MatrixImageView;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final View background;

  @NonNull
  public final View backgroundBlack;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View boardPicture;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final GradientButton btnContinue;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelinePicture;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final MatrixImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivResize;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View pictureAnchor;

  @NonNull
  public final View pictureGradient;

  @NonNull
  public final View shadow;

  @NonNull
  public final FrameLayout statusAnchor;

  @NonNull
  public final NestedScrollView svDescr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topGradient;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvPicName;

  @NonNull
  public final AppCompatTextView tvResize;

  @NonNull
  public final FrameLayout vBottom;

  @NonNull
  public final View whiteGradient;

  @NonNull
  public final View whiteRect;

  @NonNull
  public final View whiteRect2;

  /**
   * Parameters follow alphabetical field order and must match the order of the subclass's casts.
   * Swapping two arguments of the same type, such as the plain View or Guideline ones, would still
   * compile but bind the wrong view. _localFieldCount goes to the base class as the number of
   * observable fields to watch; the subclass passes 0.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, View background, View backgroundBlack, Barrier barrier, View boardPicture,
      AppCompatImageView btnClose, GradientButton btnContinue, CoordinatorLayout coordinator,
      Guideline guideline, Guideline guidelineHorizontal, Guideline guidelinePicture,
      AppCompatImageView ivPhoto, MatrixImageView ivPicture, AppCompatImageView ivResize,
      MotionLayout motionLayout, View pictureAnchor, View pictureGradient, View shadow,
      FrameLayout statusAnchor, NestedScrollView svDescr, Toolbar toolbar, View topGradient,
      AppCompatTextView tvAnswer, AppCompatTextView tvDesc, AppCompatTextView tvName,
      AppCompatTextView tvPeriod, AppCompatTextView tvPicName, AppCompatTextView tvResize,
      FrameLayout vBottom, View whiteGradient, View whiteRect, View whiteRect2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.background = background;
    this.backgroundBlack = backgroundBlack;
    this.barrier = barrier;
    this.boardPicture = boardPicture;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.coordinator = coordinator;
    this.guideline = guideline;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelinePicture = guidelinePicture;
    this.ivPhoto = ivPhoto;
    this.ivPicture = ivPicture;
    this.ivResize = ivResize;
    this.motionLayout = motionLayout;
    this.pictureAnchor = pictureAnchor;
    this.pictureGradient = pictureGradient;
    this.shadow = shadow;
    this.statusAnchor = statusAnchor;
    this.svDescr = svDescr;
    this.toolbar = toolbar;
    this.topGradient = topGradient;
    this.tvAnswer = tvAnswer;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPicName = tvPicName;
    this.tvResize = tvResize;
    this.vBottom = vBottom;
    this.whiteGradient = whiteGradient;
    this.whiteRect = whiteRect;
    this.whiteRect2 = whiteRect2;
  }

  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the four-argument overload called with
    // DataBindingUtil.getDefaultComponent() passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_answer under root, attaching it only when attachToRoot is true,
    // and returns the binding that layout produces, typed as this class.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no container's layout parameters apply at
    // inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_answer, since that layout id
    // selects the binding type.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
