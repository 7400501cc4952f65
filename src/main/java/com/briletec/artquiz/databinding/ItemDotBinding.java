/*
 * Declares the view-holder type for a single dot indicator backed by DotViewModel, with one image
 * view and the model field. A subclass supplies setModel, and the static inflate and bind methods
 * build instances from R.layout.item_dot, with or without a parent.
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

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.DotViewModel;

public abstract class ItemDotBinding extends ViewDataBinding {
  /**
   * The only view in the layout that callers can reach through this type.
   */
  @NonNull
  public final AppCompatImageView ivDot;

  /**
   * Holds the current dot model; getModel returns it and setModel in the subclass writes it.
   */
  @Bindable
  protected DotViewModel mModel;

  protected ItemDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
  }

  /**
   * An implementation must store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable DotViewModel Model);

  @Nullable
  public DotViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root.
    return ViewDataBinding.<ItemDotBinding>inflateInternal(inflater, R.layout.item_dot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<ItemDotBinding>inflateInternal(inflater, R.layout.item_dot, null, false, component);
  }

  public static ItemDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_dot.
    return (ItemDotBinding)bind(component, view, R.layout.item_dot);
  }
}
