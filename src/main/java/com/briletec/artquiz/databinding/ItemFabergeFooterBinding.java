package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for item_faberge_footer, the static last row of the faberge list. No ids, no variables.
 */
public abstract class ItemFabergeFooterBinding extends ViewDataBinding {
  protected ItemFabergeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFabergeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFabergeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFabergeFooterBinding>inflateInternal(inflater, R.layout.item_faberge_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFabergeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFabergeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFabergeFooterBinding>inflateInternal(inflater, R.layout.item_faberge_footer, null, false, component);
  }

  public static ItemFabergeFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFabergeFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFabergeFooterBinding)bind(component, view, R.layout.item_faberge_footer);
  }
}
