/*
 * Gives typed access to the views of the dialog_hints_info layout and holds the HintsInfoViewModel
 * they show. Instances come from the inflate overloads, which all end in inflateInternal with
 * R.layout.dialog_hints_info, or from bind on an existing root view. setModel, implemented by the
 * subclass, is how data reaches the views. getModel returns whatever setModel last stored, or null
 * before the first call.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.HintsInfoViewModel;
import com.briletec.ui.controls.AsymmetricCardView;
import com.briletec.ui.controls.ProgressView;

public abstract class DialogHintsInfoBinding extends ViewDataBinding {
  @NonNull
  public final GradientButton btnOk;

  @NonNull
  public final AsymmetricCardView content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Exposed through getModel. The subclass sets it inside setModel together with a dirty bit and a
   * rebind request, so writing the field directly would not update the list.
   */
  @Bindable
  protected HintsInfoViewModel mModel;

  /**
   * Stores the views handed over by the subclass in final fields. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected DialogHintsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientButton btnOk, AsymmetricCardView content, CoordinatorLayout coordinator,
      ProgressView progressView, RecyclerView rvItems, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.content = content;
    this.coordinator = coordinator;
    this.progressView = progressView;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable HintsInfoViewModel model);

  @Nullable
  public HintsInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogHintsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHintsInfoBinding>inflateInternal(inflater, R.layout.dialog_hints_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree is not attached and its root layout params are not resolved
    // against a container.
    return ViewDataBinding.<DialogHintsInfoBinding>inflateInternal(inflater, R.layout.dialog_hints_info, null, false, component);
  }

  public static DialogHintsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHintsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding registered for R.layout.dialog_hints_info on this view and
    // casts it to this type.
    return (DialogHintsInfoBinding)bind(component, view, R.layout.dialog_hints_info);
  }
}
