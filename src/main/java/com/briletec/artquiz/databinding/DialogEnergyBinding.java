package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for dialog_energy: the ways to restore energy (faberge, month subscription, ad), bound to an EnergyViewModel.
 */
public abstract class DialogEnergyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnFaberge;

  @NonNull
  public final com.briletec.ui.controls.AsymmetricCardView cardAd;

  @NonNull
  public final com.briletec.ui.controls.AsymmetricCardView cardFaberge;

  @NonNull
  public final com.briletec.ui.controls.AsymmetricCardView cardMonth;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivHeader;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvAdError;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvAdMsg;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescr;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvFaberge;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvMonet;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTitle;

  @Bindable
  protected com.briletec.artquiz.viewmodels.EnergyViewModel mModel;

  protected DialogEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      com.google.android.material.textview.MaterialTextView btnFaberge,
      com.briletec.ui.controls.AsymmetricCardView cardAd,
      com.briletec.ui.controls.AsymmetricCardView cardFaberge,
      com.briletec.ui.controls.AsymmetricCardView cardMonth,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.appcompat.widget.AppCompatImageView ivHeader,
      com.google.android.material.textview.MaterialTextView tvAdError,
      com.google.android.material.textview.MaterialTextView tvAdMsg,
      com.google.android.material.textview.MaterialTextView tvDescr,
      com.google.android.material.textview.MaterialTextView tvFaberge,
      com.google.android.material.textview.MaterialTextView tvMonet,
      com.google.android.material.textview.MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFaberge = btnFaberge;
    this.cardAd = cardAd;
    this.cardFaberge = cardFaberge;
    this.cardMonth = cardMonth;
    this.content = content;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.tvAdError = tvAdError;
    this.tvAdMsg = tvAdMsg;
    this.tvDescr = tvDescr;
    this.tvFaberge = tvFaberge;
    this.tvMonet = tvMonet;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.EnergyViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.EnergyViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyBinding>inflateInternal(inflater, R.layout.dialog_energy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyBinding>inflateInternal(inflater, R.layout.dialog_energy, null, false, component);
  }

  public static DialogEnergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnergyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEnergyBinding)bind(component, view, R.layout.dialog_energy);
  }
}
