/*
 * Gives typed access to the views of the dialog_info layout and holds the InfoDialogModel they
 * display. The layout's views include cancel and ok buttons, a gradient primary button, a
 * shapeable picture with a border image, title and description texts, and plain anchor, background
 * and space views. Instances are created through the inflate overloads, which end in
 * inflateInternal with R.layout.dialog_info, or through bind on a root view that is already
 * inflated. setModel is left to a subclass, and getModel returns the last model it stored, or
 * null.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.model.InfoDialogModel;

public abstract class DialogInfoBinding extends ViewDataBinding {
  /**
   * anchor, background and space are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final View background;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final GradientButton btnPrimaryOk;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivBorder;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Returned by getModel. The subclass assigns it in setModel, and assigning it any other way
   * skips whatever refresh setModel performs.
   */
  @Bindable
  protected InfoDialogModel mModel;

  /**
   * Takes the views already found by the subclass and keeps them in final fields. _localFieldCount
   * is forwarded to ViewDataBinding as given.
   */
  protected DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, View background, MaterialButton btnCancel, MaterialButton btnOk,
      GradientButton btnPrimaryOk, CoordinatorLayout coordinator, AppCompatImageView ivBorder,
      ShapeableImageView ivPic, View space, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPrimaryOk = btnPrimaryOk;
    this.coordinator = coordinator;
    this.ivBorder = ivBorder;
    this.ivPic = ivPic;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable InfoDialogModel model);

  @Nullable
  public InfoDialogModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is not attached and the root element's layout params are
    // not resolved against a container.
    return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, null, false, component);
  }

  public static DialogInfoBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding the library maps to R.layout.dialog_info for this view and casts it to this
    // type.
    return (DialogInfoBinding)bind(component, view, R.layout.dialog_info);
  }
}
