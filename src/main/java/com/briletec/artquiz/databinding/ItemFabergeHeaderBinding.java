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

/**
 * Binding for item_faberge_header: the player's faberge count from a FabergeHeaderViewModel.
 */
public abstract class ItemFabergeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvCount;

  @Bindable
  protected com.briletec.artquiz.viewmodels.FabergeHeaderViewModel mModel;

  protected ItemFabergeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.FabergeHeaderViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.FabergeHeaderViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFabergeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFabergeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFabergeHeaderBinding>inflateInternal(inflater, R.layout.item_faberge_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFabergeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFabergeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFabergeHeaderBinding>inflateInternal(inflater, R.layout.item_faberge_header, null, false, component);
  }

  public static ItemFabergeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFabergeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFabergeHeaderBinding)bind(component, view, R.layout.item_faberge_header);
  }
}
