/*
 * Declares the views of the live-preview item layout and its LivePreviewViewModel slot, with
 * static factories that inflate R.layout.item_live_preview or bind a view already inflated from
 * it. A concrete subclass fills the final view fields through the protected constructor and
 * supplies setModel. Each non-deprecated factory delegates to its deprecated counterpart, passing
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.LivePreviewViewModel;

public abstract class ItemLivePreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPreview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final MaterialTextView tvNew;

  @NonNull
  public final MaterialTextView tvPrice;

  /**
   * Holds the model last passed to setModel; getModel returns it as is, and it is null until a
   * model is set.
   */
  @Bindable
  protected LivePreviewViewModel mModel;

  /**
   * The view fields are final, so they are assigned once here and never change. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected ItemLivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardPreview, Guideline guideline, AppCompatImageView ivPreview,
      MaterialTextView tvNew, MaterialTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreview = cardPreview;
    this.guideline = guideline;
    this.ivPreview = ivPreview;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
  }

  /**
   * The implementation shown stores the model, marks the binding dirty and requests a rebind, so
   * the views change only when the bindings run.
   */
  public abstract void setModel(@Nullable LivePreviewViewModel model);

  @Nullable
  public LivePreviewViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemLivePreviewBinding>inflateInternal(inflater, R.layout.item_live_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is never attached, and its layout params from XML are not
    // applied.
    return ViewDataBinding.<ItemLivePreviewBinding>inflateInternal(inflater, R.layout.item_live_preview, null, false, component);
  }

  @NonNull
  public static ItemLivePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_live_preview.
    return (ItemLivePreviewBinding)bind(component, view, R.layout.item_live_preview);
  }
}
