/*
 * Declares the binding for a picture description item: public handles to a card and three text
 * views, plus a PictureDescrViewModel that the concrete subclass applies through setModel. The
 * static inflate and bind overloads load or attach item_picture_descr. When no component is given
 * they use the default binding component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PictureDescrViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

/**
 * The view fields are final and assigned once in the constructor, so after inflation they keep
 * referring to the same views for the life of the binding.
 */
public abstract class ItemPictureDescrBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AsymmetricCardView cardView;
  @NonNull
  public final AppCompatTextView tvDescr;
  @NonNull
  public final AppCompatTextView tvName;
  @NonNull
  public final AppCompatTextView tvPeriod;

  // variables
  @Bindable
  protected PictureDescrViewModel mModel;

  /**
   * The subclass passes the views in the order declared here. Three arguments share the type
   * AppCompatTextView, so swapping two of them would still compile but fill the wrong fields.
   */
  protected ItemPictureDescrBinding(Object _bindingComponent, View _root, int _localFieldCount, AsymmetricCardView cardView,
      AppCompatTextView tvDescr, AppCompatTextView tvName, AppCompatTextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvDescr = tvDescr;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
  }

  public abstract void setModel(@Nullable PictureDescrViewModel model);

  @Nullable
  public PictureDescrViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPictureDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. The returned binding is the same
    // type either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPictureDescrBinding>inflateInternal(inflater, R.layout.item_picture_descr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureDescrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPictureDescrBinding>inflateInternal(inflater, R.layout.item_picture_descr, null, false, component);
  }

  @NonNull
  public static ItemPictureDescrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPictureDescrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_picture_descr, the layout id passed to the
    // base bind.
    return (ItemPictureDescrBinding)bind(component, view, R.layout.item_picture_descr);
  }
}
