/*
 * Declares the view-holder type for the category picture layout: its public fields expose the
 * card, the image, the author-name text and the left and right tap areas, and a subclass supplies
 * setModel. The static inflate and bind methods obtain an instance from
 * R.layout.item_category_picture.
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
import com.briletec.artquiz.viewmodels.CategoryPictureViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemCategoryPictureBinding extends ViewDataBinding {
  @NonNull
  public final View btnLeft;

  @NonNull
  public final View btnRight;

  @NonNull
  public final AsymmetricCardView cardView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialTextView tvName;

  @Bindable
  protected CategoryPictureViewModel mModel;

  protected ItemCategoryPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnLeft, View btnRight, AsymmetricCardView cardView, AppCompatImageView ivImage,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  /**
   * An implementation must store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable CategoryPictureViewModel Model);

  @Nullable
  public CategoryPictureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCategoryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryPictureBinding>inflateInternal(inflater, R.layout.item_category_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<ItemCategoryPictureBinding>inflateInternal(inflater, R.layout.item_category_picture, null, false, component);
  }

  public static ItemCategoryPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // item_category_picture.
    return (ItemCategoryPictureBinding)bind(component, view, R.layout.item_category_picture);
  }
}
