/*
 * Declares the typed view fields and the model slot for the dialog_invite layout, plus static
 * inflate and bind factories. Each factory without a component argument forwards to its deprecated
 * counterpart with DataBindingUtil.getDefaultComponent(). That counterpart calls inflateInternal
 * or bind with R.layout.dialog_invite. DialogInviteBindingImpl supplies setModel and the binding
 * pass.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.model.battles.InviteModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogInviteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final AsymmetricCardView cvPlayer;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ShapeableImageView ivPlayer;

  @NonNull
  public final ConstraintLayout shadow;

  @NonNull
  public final AppCompatTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only setModel in the subclass writes this field. getModel returns it as is, so the result is
   * null until a model is set.
   */
  @Bindable
  protected InviteModel mModel;

  /**
   * Receives views already found in the layout and keeps them in final fields. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected DialogInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPlay, AsymmetricCardView cvPlayer, AppCompatImageView ivHeader,
      ShapeableImageView ivPlayer, ConstraintLayout shadow, AppCompatTextView tvDescr,
      AppCompatTextView tvPlayerName, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.cvPlayer = cvPlayer;
    this.ivHeader = ivHeader;
    this.ivPlayer = ivPlayer;
    this.shadow = shadow;
    this.tvDescr = tvDescr;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable InviteModel model);

  @Nullable
  public InviteModel getModel() {
    return mModel;
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning.
   */
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy.
   */
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated dialog_invite layout, since the result is
   * cast to this type.
   */
  @NonNull
  public static DialogInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteBinding)bind(component, view, R.layout.dialog_invite);
  }
}
