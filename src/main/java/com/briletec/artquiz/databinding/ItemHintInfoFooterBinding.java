/*
 * Exposes the single message text view of the item_hint_info_footer layout and holds the
 * HintInfoFooterViewModel that supplies its text. Each inflate and bind overload ends in
 * ViewDataBinding with this layout's id, which yields the concrete subclass implementing setModel.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.briletec.artquiz.viewmodels.HintInfoFooterViewModel;

public abstract class ItemHintInfoFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Bindable property returned by getModel; null until setModel runs.
   */
  @Bindable
  protected HintInfoFooterViewModel mModel;

  /**
   * The one bound view is stored in a final field, tying the binding to a single view tree.
   */
  protected ItemHintInfoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  /**
   * Implementations record the model, set a dirty bit and request a rebind; the text changes on
   * the next binding pass.
   */
  public abstract void setModel(@Nullable HintInfoFooterViewModel model);

  @Nullable
  public HintInfoFooterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHintInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHintInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<ItemHintInfoFooterBinding>inflateInternal(inflater, R.layout.item_hint_info_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHintInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHintInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view with no parent; the caller attaches it.
    return ViewDataBinding.<ItemHintInfoFooterBinding>inflateInternal(inflater, R.layout.item_hint_info_footer, null, false, component);
  }

  @NonNull
  public static ItemHintInfoFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHintInfoFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding type for the view; the result is cast to this class.
    return (ItemHintInfoFooterBinding)bind(component, view, R.layout.item_hint_info_footer);
  }
}
