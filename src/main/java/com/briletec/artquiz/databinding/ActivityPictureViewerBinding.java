/*
 * Holds typed references to the picture-viewer layout's views and creates bindings for it, either
 * by inflating the layout or by binding an existing view tree. It declares no variables. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the matching
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_picture_viewer and casts the result to this type.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ActivityPictureViewerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AsymmetricCardView cardView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout titleContent;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Views arrive in a fixed order and are stored as-is. _localFieldCount is the number of observed
   * fields, passed up to ViewDataBinding.
   */
  protected ActivityPictureViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AsymmetricCardView cardView, CoordinatorLayout coordinator,
      AppCompatImageView ivPicture, MaterialTextView subtitle, MaterialTextView title,
      ConstraintLayout titleContent, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardView = cardView;
    this.coordinator = coordinator;
    this.ivPicture = ivPicture;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContent = titleContent;
    this.toolbar = toolbar;
  }

  /**
   * parent and attachToParent behave as in LayoutInflater.inflate: with attachToParent true, the
   * inflated root is added to parent.
   */
  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated; the cast target must match the binding class
    // for that layout.
    return ViewDataBinding.<ActivityPictureViewerBinding>inflateInternal(inflater, R.layout.activity_picture_viewer, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is not attached to any parent and no parent layout params
   * are applied to it.
   */
  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPictureViewerBinding>inflateInternal(inflater, R.layout.activity_picture_viewer, null, false, bindingComponent);
  }

  /**
   * Binds a view tree that was already inflated from activity_picture_viewer, using the default
   * component.
   */
  @NonNull
  public static ActivityPictureViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureViewerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the given view and layout id and casts it to this type.
    return (ActivityPictureViewerBinding)bind(bindingComponent, view, R.layout.activity_picture_viewer);
  }
}
