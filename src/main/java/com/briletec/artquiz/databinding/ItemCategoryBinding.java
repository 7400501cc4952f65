/*
 * Ties the item_category layout to a Category model and exposes sixteen of its views as public
 * final fields. The data binding library builds the concrete subclass when inflate or bind is
 * called. That subclass hands the views to the protected constructor and implements setModel,
 * while getModel returns the last model set, or null. Besides text and image views, the fields
 * include four anchor views and a Guideline, reachable without lookups by id.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.model.Category;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final AsymmetricCardView btnCategory;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icComplete;

  @NonNull
  public final AppCompatImageView ivDecor;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final View leftAnchor;

  @NonNull
  public final View rightAnchor;

  @NonNull
  public final View topAnchor;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final View vLight;

  @Bindable
  protected Category mModel;

  /**
   * Views are stored in the order given. The subclass casts each one from its mapped array, so a
   * mismatched argument would put the wrong widget in a field.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomAnchor, AsymmetricCardView btnCategory, Guideline guideline,
      AppCompatImageView icComplete, AppCompatImageView ivDecor, AppCompatImageView ivFaberge,
      AppCompatImageView ivLock, AppCompatImageView ivPic, AppCompatImageView ivProgress,
      View leftAnchor, View rightAnchor, View topAnchor, AppCompatTextView tvName,
      AppCompatTextView tvNew, MaterialTextView tvPrice, View vLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAnchor = bottomAnchor;
    this.btnCategory = btnCategory;
    this.guideline = guideline;
    this.icComplete = icComplete;
    this.ivDecor = ivDecor;
    this.ivFaberge = ivFaberge;
    this.ivLock = ivLock;
    this.ivPic = ivPic;
    this.ivProgress = ivProgress;
    this.leftAnchor = leftAnchor;
    this.rightAnchor = rightAnchor;
    this.topAnchor = topAnchor;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
    this.vLight = vLight;
  }

  public abstract void setModel(@Nullable Category model);

  @Nullable
  public Category getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is detached and gets no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_category; bind works on the views already
    // in place rather than inflating new ones.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
