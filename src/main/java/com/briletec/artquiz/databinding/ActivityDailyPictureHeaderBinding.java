/*
 * Exposes the views of the activity_daily_picture_header layout as typed final fields: the app
 * bar, the coordinator and the toolbar. A binding is produced either by inflating the layout, with
 * every inflate overload reaching ViewDataBinding.inflateInternal with this layout id, or by bind
 * on a view that already holds this layout. Overloads without an explicit component use
 * DataBindingUtil.getDefaultComponent(), and only the deprecated variants accept another one.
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

public abstract class ActivityDailyPictureHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this; it supplies the views found in the hierarchy, and
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityDailyPictureHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CoordinatorLayout coordinator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDailyPictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyPictureHeaderBinding>inflateInternal(inflater, R.layout.activity_daily_picture_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyPictureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<ActivityDailyPictureHeaderBinding>inflateInternal(inflater, R.layout.activity_daily_picture_header, null, false, component);
  }

  public static ActivityDailyPictureHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyPictureHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects this binding type, so view should be the root of an
    // inflated activity_daily_picture_header layout.
    return (ActivityDailyPictureHeaderBinding)bind(component, view, R.layout.activity_daily_picture_header);
  }
}
