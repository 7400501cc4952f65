/*
 * Gives the activity_daily_picture layout a typed view holder. The constructor assigns twenty-six
 * final view references once, and a bindable slot holds a DailyPictureViewModel. The static
 * inflate and bind factories all pass R.layout.activity_daily_picture to ViewDataBinding. A caller
 * gets an instance from one of them and then calls setModel, which the subclass implements and
 * uses to push the model's values into many of these views. getModel returns only what setModel
 * last stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.LikeCheckBox;
import com.briletec.artquiz.controls.ScrollViewCompat;
import com.briletec.artquiz.viewmodels.DailyPictureViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ActivityDailyPictureBinding extends ViewDataBinding {
  /**
   * anchorBottom and anchorTop are located by id only and are never written by the subclass's
   * executeBindings.
   */
  @NonNull
  public final View anchorBottom;

  @NonNull
  public final View anchorTop;

  @NonNull
  public final AsymmetricCardView btnAr;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialTextView btnLeft;

  @NonNull
  public final MaterialTextView btnRight;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final AppCompatImageView btnShare;

  /**
   * Its clickability follows the model's hasPicture each time bindings run.
   */
  @NonNull
  public final AsymmetricCardView cardPicture;

  /**
   * Its checked state comes from the model's favorite value, and its presence comes from hasLike.
   */
  @NonNull
  public final LikeCheckBox cbFavorite;

  /**
   * This is the layout root, at slot 0. Its background color is faded to the model's
   * backgroundColor.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout frameBack;

  @NonNull
  public final ConstraintLayout frameSettings;

  @NonNull
  public final AppCompatImageView ivAr;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivResize;

  /**
   * scrollView is found by id and receives no bound values.
   */
  @NonNull
  public final ScrollViewCompat scrollView;

  @NonNull
  public final AppCompatTextView tvAr;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout vBottomGradient;

  @NonNull
  public final View vCircle;

  @NonNull
  public final FrameLayout vGradient;

  @NonNull
  public final AppCompatImageView vLight;

  @NonNull
  public final View vShadow;

  /**
   * Receives the model's history list synchronously through setItems.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected DailyPictureViewModel mModel;

  /**
   * Parameters follow field order, not the binding array's slot order, so the subclass must cast
   * each slot to the matching position.
   */
  protected ActivityDailyPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorBottom, View anchorTop, AsymmetricCardView btnAr, AppCompatImageView btnBack,
      MaterialTextView btnLeft, MaterialTextView btnRight, AppCompatImageView btnSettings,
      AppCompatImageView btnShare, AsymmetricCardView cardPicture, LikeCheckBox cbFavorite,
      CoordinatorLayout coordinator, ConstraintLayout frameBack, ConstraintLayout frameSettings,
      AppCompatImageView ivAr, AppCompatImageView ivPicture, AppCompatImageView ivProgress,
      AppCompatImageView ivResize, ScrollViewCompat scrollView, AppCompatTextView tvAr,
      AppCompatTextView tvTitle, FrameLayout vBottomGradient, View vCircle, FrameLayout vGradient,
      AppCompatImageView vLight, View vShadow, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorBottom = anchorBottom;
    this.anchorTop = anchorTop;
    this.btnAr = btnAr;
    this.btnBack = btnBack;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.cardPicture = cardPicture;
    this.cbFavorite = cbFavorite;
    this.coordinator = coordinator;
    this.frameBack = frameBack;
    this.frameSettings = frameSettings;
    this.ivAr = ivAr;
    this.ivPicture = ivPicture;
    this.ivProgress = ivProgress;
    this.ivResize = ivResize;
    this.scrollView = scrollView;
    this.tvAr = tvAr;
    this.tvTitle = tvTitle;
    this.vBottomGradient = vBottomGradient;
    this.vCircle = vCircle;
    this.vGradient = vGradient;
    this.vLight = vLight;
    this.vShadow = vShadow;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable DailyPictureViewModel model);

  @Nullable
  public DailyPictureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDailyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params; attachToRoot decides whether the root is also added to
    // it.
    return ViewDataBinding.<ActivityDailyPictureBinding>inflateInternal(inflater, R.layout.activity_daily_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root with no parent layout params.
    return ViewDataBinding.<ActivityDailyPictureBinding>inflateInternal(inflater, R.layout.activity_daily_picture, null, false, component);
  }

  public static ActivityDailyPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for an existing view rather than
    // inflating again.
    return (ActivityDailyPictureBinding)bind(component, view, R.layout.activity_daily_picture);
  }
}
