/*
 * Abstract base for the item_avatar layout. It holds final references to seven views and a
 * @Bindable AvatarModel that a subclass assigns through setModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_avatar, which
 * returns the concrete binding for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.briletec.artquiz.model.battles.AvatarModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final AsymmetricCardView cardCheck;

  @NonNull
  public final AsymmetricCardView cardPrice;

  @NonNull
  public final AsymmetricCardView cvAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final AppCompatImageView ivSelector;

  @NonNull
  public final MaterialTextView tvPrice;

  /**
   * Assigned only by the subclass setModel and null until a model is set. getModel returns this
   * same reference.
   */
  @Bindable
  protected AvatarModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast from the array built by mapBindings.
   */
  protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsymmetricCardView cardCheck, AsymmetricCardView cardPrice, AsymmetricCardView cvAvatar,
      AppCompatImageView ivAvatar, AppCompatImageView ivFaberge, AppCompatImageView ivSelector,
      MaterialTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCheck = cardCheck;
    this.cardPrice = cardPrice;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivFaberge = ivFaberge;
    this.ivSelector = ivSelector;
    this.tvPrice = tvPrice;
  }

  public abstract void setModel(@Nullable AvatarModel model);

  @Nullable
  public AvatarModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, R.layout.item_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view gets no parent layout params and is not attached to
    // anything.
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, R.layout.item_avatar, null, false, component);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View view) {
    // Use this for a view already inflated from item_avatar. The default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast and the layout id assume the view was inflated from item_avatar.
    return (ItemAvatarBinding)bind(component, view, R.layout.item_avatar);
  }
}
