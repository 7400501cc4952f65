/*
 * Exposes the icon, name and description views of the item_hint_info layout and holds the
 * HintInfoViewModel that supplies their values. All inflate and bind overloads end in
 * ViewDataBinding with this layout's id, producing the concrete subclass that implements setModel.
 * Callers normally inflate with the default component, then call setModel.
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
import com.briletec.artquiz.viewmodels.HintInfoViewModel;

public abstract class ItemHintInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Bindable property read back by getModel; null until setModel is called.
   */
  @Bindable
  protected HintInfoViewModel mModel;

  /**
   * The three views are fixed for the binding's lifetime because the fields are final.
   */
  protected ItemHintInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, MaterialTextView tvDescr, MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDescr = tvDescr;
    this.tvName = tvName;
  }

  /**
   * Implementations mark the model dirty and schedule a rebind instead of updating views at once.
   */
  public abstract void setModel(@Nullable HintInfoViewModel model);

  @Nullable
  public HintInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and is left without the new
    // child.
    return ViewDataBinding.<ItemHintInfoBinding>inflateInternal(inflater, R.layout.item_hint_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and must be added by the caller.
    return ViewDataBinding.<ItemHintInfoBinding>inflateInternal(inflater, R.layout.item_hint_info, null, false, component);
  }

  @NonNull
  public static ItemHintInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHintInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the view; the result is cast to this abstract
    // class.
    return (ItemHintInfoBinding)bind(component, view, R.layout.item_hint_info);
  }
}
