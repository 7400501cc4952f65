/*
 * Declares the seven view handles of the activity_ar layout and the static ways to obtain them;
 * the layout has no binding variables. The inflate overloads call ViewDataBinding.inflateInternal
 * with R.layout.activity_ar, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that is already inflated.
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

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;

public abstract class ActivityArBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPhoto;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivSaved;

  @NonNull
  public final MaterialTextView tvHelp;

  @NonNull
  public final MaterialTextView tvSaved;

  @NonNull
  public final View vFlash;

  /**
   * Arguments follow alphabetical field order and must match the subclass's casts. btnPhoto and
   * ivSaved share a type, as do tvHelp and tvSaved, so a swap would compile yet bind the wrong
   * view.
   */
  protected ActivityArBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnPhoto, ConstraintLayout content, CoordinatorLayout coordinator,
      AppCompatImageView ivSaved, MaterialTextView tvHelp, MaterialTextView tvSaved, View vFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoto = btnPhoto;
    this.content = content;
    this.coordinator = coordinator;
    this.ivSaved = ivSaved;
    this.tvHelp = tvHelp;
    this.tvSaved = tvSaved;
    this.vFlash = vFlash;
  }

  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. With a null root, no parent layout
    // parameters apply.
    return ViewDataBinding.<ActivityArBinding>inflateInternal(inflater, R.layout.activity_ar, root, attachToRoot, component);
  }

  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view with no parent; the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityArBinding>inflateInternal(inflater, R.layout.activity_ar, null, false, component);
  }

  public static ActivityArBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArBinding)bind(component, view, R.layout.activity_ar);
  }
}
