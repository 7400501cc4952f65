/*
 * Holds typed references to the five views of the item_rewards_header layout and to the
 * RewardsHeaderViewModel bound to it. The static inflate and bind overloads all go through
 * ViewDataBinding with R.layout.item_rewards_header and cast the result, so callers get that
 * layout's concrete subclass. The subclass implements setModel, which stores the model and
 * schedules the views to be refreshed.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.RewardsHeaderViewModel;

public abstract class ItemRewardsHeaderBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like the other view fields below.
   */
  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Shows the model's percent; the subclass also sets its color.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected RewardsHeaderViewModel mModel;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0, so no model fields
   * are observed.
   */
  protected ItemRewardsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBackground, AppCompatImageView ivImage, ProgressBar progress,
      MaterialTextView tvDescr, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks the views dirty and requests a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable RewardsHeaderViewModel model);

  @Nullable
  public RewardsHeaderViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for item_rewards_header, which makes the cast
    // hold.
    return (ItemRewardsHeaderBinding)ViewDataBinding.<ItemRewardsHeaderBinding>inflateInternal(inflater, R.layout.item_rewards_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRewardsHeaderBinding)ViewDataBinding.<ItemRewardsHeaderBinding>inflateInternal(inflater, R.layout.item_rewards_header, null, false, component);
  }

  @NonNull
  public static ItemRewardsHeaderBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_rewards_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRewardsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRewardsHeaderBinding)bind(component, view, R.layout.item_rewards_header);
  }
}
