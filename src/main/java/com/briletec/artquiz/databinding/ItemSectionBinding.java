/*
 * Holds typed references to the five views of the item_section layout and to the SectionViewModel
 * bound to it. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.item_section and cast the result, so callers get that layout's concrete subclass, which
 * implements setModel to store the model and schedule a refresh of the views.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.SectionViewModel;

public abstract class ItemSectionBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like the other view fields below.
   */
  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final AppCompatImageView ivShine;

  @NonNull
  public final MaterialTextView tvCoins;

  @NonNull
  public final MaterialTextView tvPosition;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected SectionViewModel mModel;

  /**
   * _localFieldCount goes straight to the base class; the view arguments come from the subclass in
   * the order declared here.
   */
  protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFaberge, AppCompatImageView ivShine, MaterialTextView tvCoins,
      MaterialTextView tvPosition, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFaberge = ivFaberge;
    this.ivShine = ivShine;
    this.tvCoins = tvCoins;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks the views dirty and requests a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable SectionViewModel model);

  @Nullable
  public SectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for item_section, which makes the cast hold.
    return (ItemSectionBinding)ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSectionBinding)ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, null, false, component);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_section instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class creates the binding that belongs to item_section.
    return (ItemSectionBinding)bind(component, view, R.layout.item_section);
  }
}
