/*
 * Holds typed references to the previews layout's views plus one bindable PreviewsViewModel. It
 * also offers static factories that inflate the layout or bind an existing view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to inflateInternal or bind
 * with R.layout.activity_previews. setModel is left to the concrete subclass, which stores the
 * model and schedules the view updates.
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

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PreviewsViewModel;

public abstract class ActivityPreviewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final View btnLeft;

  @NonNull
  public final View btnRight;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Written by the subclass's setModel and read back by getModel.
   */
  @Bindable
  protected PreviewsViewModel mModel;

  /**
   * Stores the views in the order given; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityPreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, View btnLeft, View btnRight, CoordinatorLayout coordinator,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.coordinator = coordinator;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and request a rebind so the pager gets the model's items.
   */
  public abstract void setModel(@Nullable PreviewsViewModel model);

  /**
   * Returns the last model set, or null before any setModel call.
   */
  @Nullable
  public PreviewsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; parent and attachToParent behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPreviewsBinding>inflateInternal(inflater, R.layout.activity_previews, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPreviewsBinding>inflateInternal(inflater, R.layout.activity_previews, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPreviewsBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_previews.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPreviewsBinding)bind(bindingComponent, view, R.layout.activity_previews);
  }
}
