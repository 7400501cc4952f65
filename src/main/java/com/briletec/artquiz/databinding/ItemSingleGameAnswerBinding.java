/*
 * Declares the data-binding type for the item_single_game_answer layout, holding one
 * SingleGameAnswerViewModel variable that subclasses fill through setModel. Its static inflate and
 * bind methods pass this layout's ID to ViewDataBinding, and the result is cast to this type.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel;

public abstract class ItemSingleGameAnswerBinding extends ViewDataBinding {
  @Bindable
  protected SingleGameAnswerViewModel mModel;

  protected ItemSingleGameAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable SingleGameAnswerViewModel model);

  @Nullable
  public SingleGameAnswerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSingleGameAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleGameAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemSingleGameAnswerBinding>inflateInternal(inflater, R.layout.item_single_game_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleGameAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleGameAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached, and the caller must add it to a container.
    return ViewDataBinding.<ItemSingleGameAnswerBinding>inflateInternal(inflater, R.layout.item_single_game_answer, null, false, component);
  }

  public static ItemSingleGameAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleGameAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed along, so the view must come from item_single_game_answer for the
    // cast to hold.
    return (ItemSingleGameAnswerBinding)bind(component, view, R.layout.item_single_game_answer);
  }
}
