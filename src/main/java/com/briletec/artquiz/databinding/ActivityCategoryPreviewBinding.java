/*
 * Gives the activity_category_preview layout a typed view holder. The constructor stores nine
 * final view references once, and a bindable model slot holds the view model. Static factories
 * either inflate the layout or bind a view that is already inflated, and all of them route into
 * ViewDataBinding with R.layout.activity_category_preview. A subclass supplies setModel, and
 * callers call it after inflating to drive rendering. getModel only returns what the last setModel
 * stored, so it is null before that call.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.CategoryPreviewViewModel;

public abstract class ActivityCategoryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GradientButton btnBuy;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final View vHeader;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected CategoryPreviewViewModel mModel;

  /**
   * Every view argument must already be resolved from the inflated layout. _localFieldCount is the
   * number of observables the subclass tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected ActivityCategoryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, GradientButton btnBuy, CoordinatorLayout coordinator,
      AppCompatImageView ivHeader, AppCompatImageView ivProgress, MaterialToolbar toolbar,
      MaterialTextView tvDescr, View vHeader, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBuy = btnBuy;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.ivProgress = ivProgress;
    this.toolbar = toolbar;
    this.tvDescr = tvDescr;
    this.vHeader = vHeader;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable CategoryPreviewViewModel model);

  @Nullable
  public CategoryPreviewViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityCategoryPreviewBinding>inflateInternal(inflater, R.layout.activity_category_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<ActivityCategoryPreviewBinding>inflateInternal(inflater, R.layout.activity_category_preview, null, false, component);
  }

  public static ActivityCategoryPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for a view that was inflated
    // earlier, instead of inflating again.
    return (ActivityCategoryPreviewBinding)bind(component, view, R.layout.activity_category_preview);
  }
}
