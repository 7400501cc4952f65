/*
 * Holds typed references to the nine views of the item_rating layout and to the RatingViewModel
 * bound to it, so callers read views directly instead of looking them up by id. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.item_rating and casts
 * the result, so callers get the concrete subclass for that layout. That subclass implements
 * setModel, which stores the model and schedules the views to be refreshed; getModel only returns
 * the stored field.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.RatingViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemRatingBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from the views the subclass pulls
   * out of the inflated layout.
   */
  @NonNull
  public final AsymmetricCardView cvAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCup;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final MaterialTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvWinsCount;

  @Bindable
  protected RatingViewModel mModel;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0, so no observable
   * fields of the model are tracked.
   */
  protected ItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsymmetricCardView cvAvatar, ShapeableImageView ivAvatar, AppCompatImageView ivCup,
      AppCompatImageView ivFaberge, MaterialTextView tvCoins, AppCompatTextView tvName,
      AppCompatTextView tvNumber, AppCompatTextView tvPoints, AppCompatTextView tvWinsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCup = ivCup;
    this.ivFaberge = ivFaberge;
    this.tvCoins = tvCoins;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPoints = tvPoints;
    this.tvWinsCount = tvWinsCount;
  }

  /**
   * The subclass stores the model, marks the views dirty and requests a rebind; passing null is
   * allowed and clears the bound values.
   */
  public abstract void setModel(@Nullable RatingViewModel model);

  @Nullable
  public RatingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for item_rating, which is why the cast to this
    // type holds.
    return (ItemRatingBinding)ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRatingBinding)ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, null, false, component);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_rating instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can create the binding that belongs to
    // item_rating.
    return (ItemRatingBinding)bind(component, view, R.layout.item_rating);
  }
}
