/*
 * Gives typed access to the coordinator root of the activity_puzzle_history_header layout, the
 * only view this binding exposes. Instances come from the inflate overloads or from bind on an
 * inflated tree, and each path ends in a ViewDataBinding helper given this layout's id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class ActivityPuzzleHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * coordinator must be the root view of the inflated tree; the subclass here passes 0 for
   * _localFieldCount because there are no observed fields.
   */
  protected ActivityPuzzleHistoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
  }

  @NonNull
  public static ActivityPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with a null root it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleHistoryHeaderBinding>inflateInternal(inflater, R.layout.activity_puzzle_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ActivityPuzzleHistoryHeaderBinding>inflateInternal(inflater, R.layout.activity_puzzle_history_header, null, false, component);
  }

  public static ActivityPuzzleHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleHistoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from activity_puzzle_history_header, since the
    // lookup result is cast to this type.
    return (ActivityPuzzleHistoryHeaderBinding)bind(component, view, R.layout.activity_puzzle_history_header);
  }
}
