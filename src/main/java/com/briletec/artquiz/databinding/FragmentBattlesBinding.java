/*
 * Declares typed handles for the views of the fragment_battles layout and the static entry points
 * that create or attach a binding for it. Every inflate and bind overload funnels into
 * ViewDataBinding with R.layout.fragment_battles, using the default component unless one is given.
 * The constructor only stores the views it is handed. A subclass must supply setModel, which is
 * the only way mModel is meant to change, and getModel reads it back.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.PieView;
import com.briletec.artquiz.viewmodels.BattlesViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

/**
 * Abstract because setModel has no body here; the concrete binding built for the layout supplies
 * it along with the view lookup.
 */
public abstract class FragmentBattlesBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final MaterialTextView btnGold;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final AppCompatTextView btnInvite;

  @NonNull
  public final AsymmetricCardView btnStart;

  @NonNull
  public final AsymmetricCardView btnStartTraining;

  @NonNull
  public final AppCompatTextView btnSuggest;

  @NonNull
  public final AsymmetricCardView cardArrow;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AsymmetricCardView cvLeaders;

  @NonNull
  public final AsymmetricCardView cvOne;

  @NonNull
  public final AsymmetricCardView cvThree;

  @NonNull
  public final AsymmetricCardView cvTwo;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowLight;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivOne;

  @NonNull
  public final AppCompatImageView ivStartBackground;

  @NonNull
  public final AppCompatImageView ivStartTrainingBackground;

  @NonNull
  public final ShapeableImageView ivThree;

  @NonNull
  public final AppCompatImageView ivTrainingGlow;

  @NonNull
  public final ShapeableImageView ivTwo;

  @NonNull
  public final AppCompatImageView ivWinner;

  @NonNull
  public final PieView pieEnergy;

  @NonNull
  public final View statusSpace;

  @NonNull
  public final AppCompatTextView tvLeaders;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvOneName;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final MaterialTextView tvStartGhost;

  @NonNull
  public final MaterialTextView tvStartTraining;

  @NonNull
  public final MaterialTextView tvStartTrainingGhost;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvThreeName;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTwo;

  @NonNull
  public final AppCompatTextView tvTwoName;

  @Bindable
  protected BattlesViewModel mModel;

  /**
   * The argument order is the contract with the implementing subclass, which passes each view in
   * exactly this sequence. Swapping two parameters of the same type would still compile yet wire
   * the wrong views. _localFieldCount sizes the base class's table of observer slots.
   */
  protected FragmentBattlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierStart, MaterialTextView btnGold, AppCompatTextView btnInfo,
      AppCompatTextView btnInvite, AsymmetricCardView btnStart,
      AsymmetricCardView btnStartTraining, AppCompatTextView btnSuggest,
      AsymmetricCardView cardArrow, ConstraintLayout content, CoordinatorLayout coordinator,
      AsymmetricCardView cvLeaders, AsymmetricCardView cvOne, AsymmetricCardView cvThree,
      AsymmetricCardView cvTwo, AppCompatImageView ivArrow, AppCompatImageView ivArrowLight,
      AppCompatImageView ivBackground, ShapeableImageView ivOne,
      AppCompatImageView ivStartBackground, AppCompatImageView ivStartTrainingBackground,
      ShapeableImageView ivThree, AppCompatImageView ivTrainingGlow, ShapeableImageView ivTwo,
      AppCompatImageView ivWinner, PieView pieEnergy, View statusSpace,
      AppCompatTextView tvLeaders, AppCompatTextView tvOne, AppCompatTextView tvOneName,
      AppCompatTextView tvPeriod, MaterialTextView tvStart, MaterialTextView tvStartGhost,
      MaterialTextView tvStartTraining, MaterialTextView tvStartTrainingGhost,
      AppCompatTextView tvThree, AppCompatTextView tvThreeName, AppCompatTextView tvTimer,
      AppCompatTextView tvTitle, AppCompatTextView tvTwo, AppCompatTextView tvTwoName) {
    // Must run first, since the base class sets up the root and observer slots before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStart = barrierStart;
    this.btnGold = btnGold;
    this.btnInfo = btnInfo;
    this.btnInvite = btnInvite;
    this.btnStart = btnStart;
    this.btnStartTraining = btnStartTraining;
    this.btnSuggest = btnSuggest;
    this.cardArrow = cardArrow;
    this.content = content;
    this.coordinator = coordinator;
    this.cvLeaders = cvLeaders;
    this.cvOne = cvOne;
    this.cvThree = cvThree;
    this.cvTwo = cvTwo;
    this.ivArrow = ivArrow;
    this.ivArrowLight = ivArrowLight;
    this.ivBackground = ivBackground;
    this.ivOne = ivOne;
    this.ivStartBackground = ivStartBackground;
    this.ivStartTrainingBackground = ivStartTrainingBackground;
    this.ivThree = ivThree;
    this.ivTrainingGlow = ivTrainingGlow;
    this.ivTwo = ivTwo;
    this.ivWinner = ivWinner;
    this.pieEnergy = pieEnergy;
    this.statusSpace = statusSpace;
    this.tvLeaders = tvLeaders;
    this.tvOne = tvOne;
    this.tvOneName = tvOneName;
    this.tvPeriod = tvPeriod;
    this.tvStart = tvStart;
    this.tvStartGhost = tvStartGhost;
    this.tvStartTraining = tvStartTraining;
    this.tvStartTrainingGhost = tvStartTrainingGhost;
    this.tvThree = tvThree;
    this.tvThreeName = tvThreeName;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.tvTwoName = tvTwoName;
  }

  public abstract void setModel(@Nullable BattlesViewModel model);

  @Nullable
  public BattlesViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBattlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBattlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_battles into root; whether the result is attached to root follows
    // attachToRoot.
    return ViewDataBinding.<FragmentBattlesBinding>inflateInternal(inflater, R.layout.fragment_battles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBattlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBattlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent view is used during inflation and nothing is
    // attached.
    return ViewDataBinding.<FragmentBattlesBinding>inflateInternal(inflater, R.layout.fragment_battles, null, false, component);
  }

  @NonNull
  public static FragmentBattlesBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBattlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by R.layout.fragment_battles, and the result is cast to
    // this type.
    return (FragmentBattlesBinding)bind(component, view, R.layout.fragment_battles);
  }
}
