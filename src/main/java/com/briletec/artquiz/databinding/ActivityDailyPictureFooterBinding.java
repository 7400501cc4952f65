/*
 * Gives typed access to the views of the activity_daily_picture_footer layout: the app bar, the
 * coordinator and the toolbar, held as final fields set once by the protected constructor.
 * Instances come either from the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout, or from bind, which wraps an already inflated
 * root view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * only the deprecated ones take a caller-chosen component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.briletec.artquiz.R;

public abstract class ActivityDailyPictureFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses hand in the view instances here, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityDailyPictureFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDailyPictureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyPictureFooterBinding>inflateInternal(inflater, R.layout.activity_daily_picture_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyPictureFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and must be
    // attached by the caller.
    return ViewDataBinding.<ActivityDailyPictureFooterBinding>inflateInternal(inflater, R.layout.activity_daily_picture_footer, null, false, component);
  }

  public static ActivityDailyPictureFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyPictureFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding type is built, so view should be the root of
    // an inflated activity_daily_picture_footer layout.
    return (ActivityDailyPictureFooterBinding)bind(component, view, R.layout.activity_daily_picture_footer);
  }
}
