/*
 * Declares the binding type for the item_favorite_painting layout. It holds the anchor view, the
 * like check box, the painting image and the FavoritePaintingViewModel that a subclass applies in
 * setModel. Its static inflate and bind methods hand the layout id to ViewDataBinding, using
 * either the default binding component or one supplied by the caller.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.LikeCheckBox;
import com.briletec.artquiz.viewmodels.FavoritePaintingViewModel;

public abstract class ItemFavoritePaintingBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final LikeCheckBox ivLike;

  @NonNull
  public final ShapeableImageView ivPainting;

  /**
   * Only subclasses write this, inside setModel, and getModel returns it as is. It stays null
   * until a model is set.
   */
  @Bindable
  protected FavoritePaintingViewModel mModel;

  protected ItemFavoritePaintingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, LikeCheckBox ivLike, ShapeableImageView ivPainting) {
    // _localFieldCount is the number of observable-field slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.ivLike = ivLike;
    this.ivPainting = ivPainting;
  }

  public abstract void setModel(@Nullable FavoritePaintingViewModel model);

  @Nullable
  public FavoritePaintingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFavoritePaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoritePaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. Either way, the returned binding
    // wraps the layout's own root view.
    return ViewDataBinding.<ItemFavoritePaintingBinding>inflateInternal(inflater, R.layout.item_favorite_painting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoritePaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoritePaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ItemFavoritePaintingBinding>inflateInternal(inflater, R.layout.item_favorite_painting, null, false, component);
  }

  public static ItemFavoritePaintingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoritePaintingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from item_favorite_painting. The cast assumes that
    // layout's binding is this type.
    return (ItemFavoritePaintingBinding)bind(component, view, R.layout.item_favorite_painting);
  }
}
