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
 * Binding for activity_wallpapers_list: a titled list of wallpapers bound to a WallpapersListViewModel.
 */
public abstract class ActivityWallpapersListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItems;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.briletec.artquiz.viewmodels.WallpapersListViewModel mModel;

  protected ActivityWallpapersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.recyclerview.widget.RecyclerView rvItems,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.WallpapersListViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.WallpapersListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityWallpapersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallpapersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpapersListBinding>inflateInternal(inflater, R.layout.activity_wallpapers_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallpapersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallpapersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpapersListBinding>inflateInternal(inflater, R.layout.activity_wallpapers_list, null, false, component);
  }

  public static ActivityWallpapersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpapersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWallpapersListBinding)bind(component, view, R.layout.activity_wallpapers_list);
  }
}
