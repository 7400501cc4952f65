package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for activity_puzzle_level_details_footer; holds the appbar, toolbar and root coordinator. No variables.
 */
public abstract class ActivityPuzzleLevelDetailsFooterBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityPuzzleLevelDetailsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPuzzleLevelDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleLevelDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleLevelDetailsFooterBinding>inflateInternal(inflater, R.layout.activity_puzzle_level_details_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuzzleLevelDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleLevelDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleLevelDetailsFooterBinding>inflateInternal(inflater, R.layout.activity_puzzle_level_details_footer, null, false, component);
  }

  public static ActivityPuzzleLevelDetailsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleLevelDetailsFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPuzzleLevelDetailsFooterBinding)bind(component, view, R.layout.activity_puzzle_level_details_footer);
  }
}
