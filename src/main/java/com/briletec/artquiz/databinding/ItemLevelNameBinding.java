/*
 * Declares typed fields for the four views of the item_level_name layout, a slot for a
 * PuzzleLevelViewModel, and static helpers that inflate the layout or attach to a view already
 * inflated from it. A concrete subclass must supply setModel and the binding logic.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleLevelViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemLevelNameBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final AsymmetricCardView cardName;

  @NonNull
  public final AsymmetricCardView cardStatus;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Bindable slot that getModel reads; it stays null until a subclass stores a model in it.
   */
  @Bindable
  protected PuzzleLevelViewModel mModel;

  /**
   * Only stores the views that a subclass located; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected ItemLevelNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, AsymmetricCardView cardName, AsymmetricCardView cardStatus,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.cardName = cardName;
    this.cardStatus = cardStatus;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable PuzzleLevelViewModel model);

  @Nullable
  public PuzzleLevelViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLevelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLevelNameBinding>inflateInternal(inflater, R.layout.item_level_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLevelNameBinding>inflateInternal(inflater, R.layout.item_level_name, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_level_name; the cast assumes the view really
   * comes from that layout.
   */
  public static ItemLevelNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLevelNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLevelNameBinding)bind(component, view, R.layout.item_level_name);
  }
}
