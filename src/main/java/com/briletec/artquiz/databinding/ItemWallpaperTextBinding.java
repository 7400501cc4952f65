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
 * Binding for item_wallpaper_text: one wallpaper row with picture, author, name and price, bound to a WallpaperTextViewModel.
 */
public abstract class ItemWallpaperTextBinding extends ViewDataBinding {
  @NonNull
  public final com.briletec.ui.controls.AsymmetricCardView btnWallpaper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivImage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvAuthor;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPrice;

  @Bindable
  protected com.briletec.artquiz.viewmodels.WallpaperTextViewModel mModel;

  protected ItemWallpaperTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.briletec.ui.controls.AsymmetricCardView btnWallpaper,
      androidx.appcompat.widget.AppCompatImageView ivImage,
      com.google.android.material.textview.MaterialTextView tvAuthor,
      com.google.android.material.textview.MaterialTextView tvName,
      com.google.android.material.textview.MaterialTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWallpaper = btnWallpaper;
    this.ivImage = ivImage;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.WallpaperTextViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.WallpaperTextViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemWallpaperTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperTextBinding>inflateInternal(inflater, R.layout.item_wallpaper_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperTextBinding>inflateInternal(inflater, R.layout.item_wallpaper_text, null, false, component);
  }

  public static ItemWallpaperTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWallpaperTextBinding)bind(component, view, R.layout.item_wallpaper_text);
  }
}
