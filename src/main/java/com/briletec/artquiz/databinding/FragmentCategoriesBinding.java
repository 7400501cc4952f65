/*
 * Holds direct references to the categories screen's views and creates or attaches such a binding
 * for R.layout.fragment_categories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout, the overloads without a component passing DataBindingUtil's default one. bind
 * does the same for a view already inflated from the layout. No model setter exists here, so
 * callers work with the view fields directly.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;

/**
 * Every view field is final and assigned once by the constructor from the views a subclass found
 * in the layout.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnFaberge;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCategories;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final MaterialTextView tvMyFaberge;

  @NonNull
  public final View vOver;

  /**
   * Subclasses must pass views in exactly this parameter order. Swapping two of the same type,
   * such as ivEmpty and ivFaberge, would compile but wire the wrong views.
   */
  protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout btnFaberge, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, AppCompatImageView ivEmpty, AppCompatImageView ivFaberge,
      RecyclerView rvItems, Toolbar toolbar, AppCompatTextView tvCategories,
      AppCompatTextView tvMessage, MaterialTextView tvMyFaberge, View vOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnFaberge = btnFaberge;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.ivEmpty = ivEmpty;
    this.ivFaberge = ivFaberge;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvMessage = tvMessage;
    this.tvMyFaberge = tvMyFaberge;
    this.vOver = vOver;
  }

  /**
   * When attachToRoot is true the inflated root is added to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters declared on the layout's
   * root are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_categories layout; the returned binding is
   * cast to this type.
   */
  public static FragmentCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoriesBinding)bind(component, view, R.layout.fragment_categories);
  }
}
