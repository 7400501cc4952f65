/*
 * Exposes the views of the activity_puzzle_history layout as public fields, along with one
 * bindable PuzzleHistoryPathViewModel. The fields cover the back button and image, the path image,
 * the progress view, the scroll view, two frames, a shadow view and the coordinator root. Callers
 * inflate it or attach it with bind, then pass a model to setModel. The subclass implements
 * setModel so that it marks the binding dirty and schedules a rebind. The overloads without a
 * component pass DataBindingUtil's default component on.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleHistoryPathViewModel;
import com.briletec.ui.controls.ProgressView;

public abstract class ActivityPuzzleHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPath;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topShadow;

  /**
   * Holds the model last given to setModel; it stays null until then, and null may also be passed
   * in.
   */
  @Bindable
  protected PuzzleHistoryPathViewModel mModel;

  /**
   * The view arguments come from the inflated tree in the order this constructor lists them, and
   * each is stored once in its final field.
   */
  protected ActivityPuzzleHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBack, CoordinatorLayout coordinator,
      FrameLayout frame, FrameLayout frameBack, AppCompatImageView ivBack,
      AppCompatImageView ivPath, ProgressView progress, NestedScrollView scrollView,
      View topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.coordinator = coordinator;
    this.frame = frame;
    this.frameBack = frameBack;
    this.ivBack = ivBack;
    this.ivPath = ivPath;
    this.progress = progress;
    this.scrollView = scrollView;
    this.topShadow = topShadow;
  }

  /**
   * Implementations store the model and request a rebind so the views pick up its images and
   * background; a null model sends null drawables to the views.
   */
  public abstract void setModel(@Nullable PuzzleHistoryPathViewModel model);

  @Nullable
  public PuzzleHistoryPathViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleHistoryBinding>inflateInternal(inflater, R.layout.activity_puzzle_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and is not attached; the caller adds the root to a
    // hierarchy.
    return ViewDataBinding.<ActivityPuzzleHistoryBinding>inflateInternal(inflater, R.layout.activity_puzzle_history, null, false, component);
  }

  public static ActivityPuzzleHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_puzzle_history, because the lookup
    // result is cast to this type.
    return (ActivityPuzzleHistoryBinding)bind(component, view, R.layout.activity_puzzle_history);
  }
}
