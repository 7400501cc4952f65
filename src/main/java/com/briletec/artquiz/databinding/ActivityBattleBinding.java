/*
 * Holds typed references to the views of the activity_battle layout together with one bindable
 * BattleViewModel, and offers static factories that produce the binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_battle, and every bind overload
 * ends in ViewDataBinding.bind with the same layout id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The class is abstract: a concrete subclass
 * supplies setViewModel and calls the protected constructor that fills the view fields.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.battles.presentation.models.BattleViewModel;
import com.briletec.artquiz.controls.LikeCheckBox;
import com.briletec.artquiz.controls.ProgressView;
import com.briletec.ui.controls.AsymmetricCardView;

/**
 * Callers get instances through the static inflate and bind methods below rather than the
 * protected constructor.
 */
public abstract class ActivityBattleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomPadding;

  @NonNull
  public final AsymmetricCardView cardPlayer;

  @NonNull
  public final AsymmetricCardView cardRival;

  @NonNull
  public final LikeCheckBox cbFavorite;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentUsers;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivHintOne;

  @NonNull
  public final AppCompatImageView ivHintTwo;

  @NonNull
  public final ShapeableImageView ivPlayer;

  @NonNull
  public final ShapeableImageView ivRival;

  @NonNull
  public final AppCompatImageView ivRivalHint;

  @NonNull
  public final AppCompatImageView ivRivalHintOne;

  @NonNull
  public final AppCompatImageView ivRivalHintTwo;

  @NonNull
  public final AppCompatImageView ivStep;

  @NonNull
  public final AppCompatImageView ivUserHint;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPlayerPoints;

  @NonNull
  public final AppCompatTextView tvRivalName;

  @NonNull
  public final AppCompatTextView tvRivalPoints;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final ViewPager2 vpQuestions;

  @Bindable
  protected BattleViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. Many neighbours share a type,
   * such as the five AppCompatTextView parameters from tvPlayerName to tvStep, so an argument in
   * the wrong slot would still compile but would wire the wrong view to the field.
   */
  protected ActivityBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout bottomPadding, AsymmetricCardView cardPlayer,
      AsymmetricCardView cardRival, LikeCheckBox cbFavorite, ConstraintLayout content,
      ConstraintLayout contentUsers, CoordinatorLayout coordinator, AppCompatImageView ivHintOne,
      AppCompatImageView ivHintTwo, ShapeableImageView ivPlayer, ShapeableImageView ivRival,
      AppCompatImageView ivRivalHint, AppCompatImageView ivRivalHintOne,
      AppCompatImageView ivRivalHintTwo, AppCompatImageView ivStep, AppCompatImageView ivUserHint,
      ProgressView progress, RecyclerView rvAnswers, MaterialToolbar toolbar,
      AppCompatTextView tvPlayerName, AppCompatTextView tvPlayerPoints,
      AppCompatTextView tvRivalName, AppCompatTextView tvRivalPoints, AppCompatTextView tvStep,
      ViewPager2 vpQuestions) {
    // Java requires this call first, and it gives the base class the component, the root view and
    // the observed-field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomPadding = bottomPadding;
    this.cardPlayer = cardPlayer;
    this.cardRival = cardRival;
    this.cbFavorite = cbFavorite;
    this.content = content;
    this.contentUsers = contentUsers;
    this.coordinator = coordinator;
    this.ivHintOne = ivHintOne;
    this.ivHintTwo = ivHintTwo;
    this.ivPlayer = ivPlayer;
    this.ivRival = ivRival;
    this.ivRivalHint = ivRivalHint;
    this.ivRivalHintOne = ivRivalHintOne;
    this.ivRivalHintTwo = ivRivalHintTwo;
    this.ivStep = ivStep;
    this.ivUserHint = ivUserHint;
    this.progress = progress;
    this.rvAnswers = rvAnswers;
    this.toolbar = toolbar;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPoints = tvPlayerPoints;
    this.tvRivalName = tvRivalName;
    this.tvRivalPoints = tvRivalPoints;
    this.tvStep = tvStep;
    this.vpQuestions = vpQuestions;
  }

  public abstract void setViewModel(@Nullable BattleViewModel viewModel);

  @Nullable
  public BattleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component. With attachToRoot true the
   * inflated hierarchy is added to root, and with false root only supplies layout parameters for
   * the layout's top view.
   */
  @NonNull
  public static ActivityBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the given component straight to inflateInternal, which builds the
   * concrete binding for activity_battle.
   */
  @NonNull
  @Deprecated
  public static ActivityBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBattleBinding>inflateInternal(inflater, R.layout.activity_battle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by way of the two-argument overload, so the caller must place the
   * returned root view itself.
   */
  @NonNull
  public static ActivityBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null root and false attach flag mean the top view's layout attributes have no parent to
   * resolve against when inflation happens.
   */
  @NonNull
  @Deprecated
  public static ActivityBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBattleBinding>inflateInternal(inflater, R.layout.activity_battle, null, false, component);
  }

  /**
   * Wraps an activity_battle hierarchy that already exists instead of inflating a new one, using
   * the default component.
   */
  @NonNull
  public static ActivityBattleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base bind which binding to build, and the result is cast back to this
   * type.
   */
  @Deprecated
  public static ActivityBattleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBattleBinding)bind(component, view, R.layout.activity_battle);
  }
}
