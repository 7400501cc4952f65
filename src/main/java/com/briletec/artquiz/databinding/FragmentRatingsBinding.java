/*
 * Declares the view references and the model slot for the ratings layout, with static factories
 * that inflate it or bind an existing view of it. The fields cover the list, its swipe-to-refresh
 * container, and an empty-state group with an image and a message. They are final and set once by
 * the constructor a subclass calls. setModel is abstract, and every factory path uses
 * R.layout.fragment_ratings.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.RatingsViewModel;

public abstract class FragmentRatingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView ivCupEmpty;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout srlItems;

  @NonNull
  public final AppCompatTextView tvEmptyMessage;

  /**
   * Written by a subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected RatingsViewModel mModel;

  /**
   * The views arrive from a subclass in this parameter order. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected FragmentRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ConstraintLayout emptyView, AppCompatImageView ivCupEmpty,
      RecyclerView rvItems, SwipeRefreshLayout srlItems, AppCompatTextView tvEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.ivCupEmpty = ivCupEmpty;
    this.rvItems = rvItems;
    this.srlItems = srlItems;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  public abstract void setModel(@Nullable RatingsViewModel model);

  @Nullable
  public RatingsViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent true, the inflated root is added to
   * parent.
   */
  @NonNull
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingsBinding>inflateInternal(inflater, R.layout.fragment_ratings, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component; the caller must attach the root.
   */
  @NonNull
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingsBinding>inflateInternal(inflater, R.layout.fragment_ratings, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component. The cast in the overload below
   * holds only for views from fragment_ratings.
   */
  public static FragmentRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRatingsBinding)bind(component, view, R.layout.fragment_ratings);
  }
}
