/*
 * Declares the view references and the model slot for the puzzle history list layout, plus static
 * factories that inflate that layout or bind an existing view of it. Every factory ends in
 * ViewDataBinding with R.layout.fragment_puzzle_history_list. The view fields are final and set
 * once by the constructor. setModel is left to a subclass, which stores the model and requests a
 * rebind.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel;

public abstract class FragmentPuzzleHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView btnMusic;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vOver;

  /**
   * Written by a subclass's setModel and read back by getModel; null until a model is set.
   */
  @Bindable
  protected PuzzleHistoryListViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. The views arrive in
   * this parameter order from the subclass's mapped bindings array.
   */
  protected FragmentPuzzleHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView btnMusic, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, AppCompatImageView ivEmpty, RecyclerView rvItems,
      Toolbar toolbar, AppCompatTextView tvMessage, AppCompatTextView tvTitle, View vOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnMusic = btnMusic;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.ivEmpty = ivEmpty;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vOver = vOver;
  }

  public abstract void setModel(@Nullable PuzzleHistoryListViewModel model);

  @Nullable
  public PuzzleHistoryListViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent true, the inflated root is added to
   * parent.
   */
  @NonNull
  public static FragmentPuzzleHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzleHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPuzzleHistoryListBinding>inflateInternal(inflater, R.layout.fragment_puzzle_history_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root; the caller must attach
   * it.
   */
  @NonNull
  public static FragmentPuzzleHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzleHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPuzzleHistoryListBinding>inflateInternal(inflater, R.layout.fragment_puzzle_history_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentPuzzleHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzleHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_puzzle_history_list.
    return (FragmentPuzzleHistoryListBinding)bind(component, view, R.layout.fragment_puzzle_history_list);
  }
}
