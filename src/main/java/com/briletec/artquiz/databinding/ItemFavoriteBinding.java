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
 * Binding for item_favorite: one favourite painting with its like check box, bound to a FavoriteViewModel.
 */
public abstract class ItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final com.briletec.artquiz.controls.LikeCheckBox ivLike;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivPainting;

  @Bindable
  protected com.briletec.artquiz.viewmodels.FavoriteViewModel mModel;

  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.briletec.artquiz.controls.LikeCheckBox ivLike,
      com.google.android.material.imageview.ShapeableImageView ivPainting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivPainting = ivPainting;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.FavoriteViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.FavoriteViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, null, false, component);
  }

  public static ItemFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFavoriteBinding)bind(component, view, R.layout.item_favorite);
  }
}
