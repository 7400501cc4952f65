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
 * Binding for item_wallpaper: one wallpaper tile with its picture, price and "new" badge, bound to a WallpaperViewModel.
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final com.briletec.ui.controls.AsymmetricCardView btnWallpaper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivImage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvNew;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPrice;

  @Bindable
  protected com.briletec.artquiz.viewmodels.WallpaperViewModel mModel;

  protected ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.briletec.ui.controls.AsymmetricCardView btnWallpaper,
      androidx.appcompat.widget.AppCompatImageView ivImage,
      com.google.android.material.textview.MaterialTextView tvNew,
      com.google.android.material.textview.MaterialTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWallpaper = btnWallpaper;
    this.ivImage = ivImage;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.WallpaperViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.WallpaperViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, null, false, component);
  }

  public static ItemWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWallpaperBinding)bind(component, view, R.layout.item_wallpaper);
  }
}
