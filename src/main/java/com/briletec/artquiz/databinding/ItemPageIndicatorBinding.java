/*
 * Declares the binding type for the page indicator layout. It holds a PageIndicatorViewModel and
 * offers static factories that inflate item_page_indicator or attach to an existing view. The
 * shorter overloads pass the default binding component to the longer ones, which call
 * inflateInternal or bind, and the concrete subclass supplies setModel.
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

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PageIndicatorViewModel;

public abstract class ItemPageIndicatorBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected PageIndicatorViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * listeners in.
   */
  protected ItemPageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PageIndicatorViewModel model);

  @Nullable
  public PageIndicatorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPageIndicatorBinding>inflateInternal(inflater, R.layout.item_page_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left unattached, so the caller must add the
    // returned root to a hierarchy itself.
    return ViewDataBinding.<ItemPageIndicatorBinding>inflateInternal(inflater, R.layout.item_page_indicator, null, false, component);
  }

  @NonNull
  public static ItemPageIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_page_indicator, the layout id passed to the
    // base bind.
    return (ItemPageIndicatorBinding)bind(component, view, R.layout.item_page_indicator);
  }
}
