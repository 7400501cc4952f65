/*
 * Typed access to the dialog_pause layout: six views, among them btnExit and cvReconnect, plus a
 * bindable PauseViewModel kept in mViewModel. The static inflate and bind overloads create the
 * binding or attach it to an existing view; those without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate, so every path reaches ViewDataBinding with
 * R.layout.dialog_pause. getViewModel returns the stored field, while setViewModel is abstract and
 * the concrete subclass uses it to store the model and schedule the rebind that wires the exit
 * button.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.battles.presentation.models.PauseViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogPauseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final AsymmetricCardView cvReconnect;

  @NonNull
  public final AppCompatImageView ivReconnectBack;

  @NonNull
  public final AppCompatImageView ivReconnectHeader;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvReconnect;

  /**
   * Set only through setViewModel; a direct write would not mark the binding dirty.
   */
  @Bindable
  protected PauseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are stored as
   * given.
   */
  protected DialogPauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnExit, AsymmetricCardView cvReconnect, AppCompatImageView ivReconnectBack,
      AppCompatImageView ivReconnectHeader, MaterialTextView tvMessage,
      MaterialTextView tvReconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.cvReconnect = cvReconnect;
    this.ivReconnectBack = ivReconnectBack;
    this.ivReconnectHeader = ivReconnectHeader;
    this.tvMessage = tvMessage;
    this.tvReconnect = tvReconnect;
  }

  @Nullable
  public PauseViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  /**
   * Accepts null; the concrete subclass then gives btnExit a null handler.
   */
  public abstract void setViewModel(@Nullable PauseViewModel viewModel);

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPauseBinding>inflateInternal(inflater, R.layout.dialog_pause, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPauseBinding>inflateInternal(inflater, R.layout.dialog_pause, null, false, component);
  }

  /**
   * The view must come from R.layout.dialog_pause, and the cast assumes the returned binding is of
   * this type.
   */
  public static DialogPauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPauseBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPauseBinding)bind(component, view, R.layout.dialog_pause);
  }
}
