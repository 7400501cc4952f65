/*
 * Declares the views of the onboarding page layout and its OnboardPageViewModel slot, with static
 * factories that inflate R.layout.item_onboard_page or bind a view already inflated from it. A
 * concrete subclass fills the final view fields through the protected constructor and supplies
 * setModel. Each non-deprecated factory forwards to its deprecated counterpart with
 * DataBindingUtil's default component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.OnboardPageViewModel;

public abstract class ItemOnboardPageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Holds the bindable model for this page; getModel returns it as stored, which may be null.
   */
  @Bindable
  protected OnboardPageViewModel mModel;

  /**
   * View references go into final fields once. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ItemOnboardPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView ivImage, MaterialTextView tvDescr,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide how a new model reaches the views.
   */
  public abstract void setModel(@Nullable OnboardPageViewModel model);

  @Nullable
  public OnboardPageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOnboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated page is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemOnboardPageBinding>inflateInternal(inflater, R.layout.item_onboard_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the page is never attached, and its XML layout params are not applied.
    return ViewDataBinding.<ItemOnboardPageBinding>inflateInternal(inflater, R.layout.item_onboard_page, null, false, component);
  }

  @NonNull
  public static ItemOnboardPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_onboard_page.
    return (ItemOnboardPageBinding)bind(component, view, R.layout.item_onboard_page);
  }
}
