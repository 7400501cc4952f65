/*
 * Gives typed access to the views of the R.layout.dialog_restart layout: a header image, a message
 * text, a button and an AsymmetricCardView that DialogRestartBindingImpl takes as the root. Each
 * inflate overload inflates that layout, and each bind overload wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads, which hand the work to ViewDataBinding. A subclass fills the
 * final view fields through the protected constructor.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogRestartBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUnderstood;

  @NonNull
  public final AsymmetricCardView coordinator;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final MaterialTextView tvMsg;

  /**
   * Receives the views in the order the subclass lists them. _localFieldCount is the number of
   * observed fields, and DialogRestartBindingImpl passes 0 because it observes none.
   */
  protected DialogRestartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUnderstood, AsymmetricCardView coordinator, AppCompatImageView ivHeader,
      MaterialTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnderstood = btnUnderstood;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRestartBinding>inflateInternal(inflater, R.layout.dialog_restart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRestartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated without parent layout params and is
    // left detached for the caller to attach.
    return ViewDataBinding.<DialogRestartBinding>inflateInternal(inflater, R.layout.dialog_restart, null, false, component);
  }

  public static DialogRestartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from R.layout.dialog_restart.
    return (DialogRestartBinding)bind(component, view, R.layout.dialog_restart);
  }
}
