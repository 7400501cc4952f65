/*
 * Gives typed access to the app bar, coordinator root and toolbar of the
 * activity_puzzle_completed_level_header layout. You get an instance either by inflating that
 * layout or by attaching to a tree that is already inflated. Every inflate and bind overload ends
 * in a ViewDataBinding helper that is given this layout's id. The overloads without a component
 * argument pass DataBindingUtil's default component on.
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

public abstract class ActivityPuzzleCompletedLevelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments must be views already found in the inflated tree. _localFieldCount tells
   * the base class how many observable fields the subclass tracks, and the subclass here passes 0.
   */
  protected ActivityPuzzleCompletedLevelHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CoordinatorLayout coordinator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPuzzleCompletedLevelHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleCompletedLevelHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleCompletedLevelHeaderBinding>inflateInternal(inflater, R.layout.activity_puzzle_completed_level_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuzzleCompletedLevelHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleCompletedLevelHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add the returned
    // root to a view hierarchy itself.
    return ViewDataBinding.<ActivityPuzzleCompletedLevelHeaderBinding>inflateInternal(inflater, R.layout.activity_puzzle_completed_level_header, null, false, component);
  }

  public static ActivityPuzzleCompletedLevelHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleCompletedLevelHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from activity_puzzle_completed_level_header, since
    // the result of the lookup by that layout id is cast to this type.
    return (ActivityPuzzleCompletedLevelHeaderBinding)bind(component, view, R.layout.activity_puzzle_completed_level_header);
  }
}
