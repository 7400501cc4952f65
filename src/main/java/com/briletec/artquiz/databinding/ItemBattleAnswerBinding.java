/*
 * Abstract base for the item_battle_answer layout. It exposes five views as final fields and holds
 * the @Bindable BattleAnswerViewModel that a subclass sets. Each static inflate overload ends in
 * inflateInternal and each bind overload in bind, both with R.layout.item_battle_answer. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.battles.presentation.models.BattleAnswerViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemBattleAnswerBinding extends ViewDataBinding {
  @NonNull
  public final View btnChoice;

  @NonNull
  public final AsymmetricCardView cardAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * The concrete binding fills this from slot 0, so it is the layout's top-level view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Assigned only through the subclass setModel. It is null until then, and getModel returns it as
   * is.
   */
  @Bindable
  protected BattleAnswerViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots to allocate.
   */
  protected ItemBattleAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnChoice, AsymmetricCardView cardAvatar, ShapeableImageView ivAvatar,
      ConstraintLayout root, AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoice = btnChoice;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable BattleAnswerViewModel model);

  @Nullable
  public BattleAnswerViewModel getModel() {
    return mModel;
  }

  /**
   * Here root is the parent ViewGroup for the inflated layout, not the root field.
   */
  @NonNull
  public static ItemBattleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only if attachToRoot is true, following LayoutInflater.
    return ViewDataBinding.<ItemBattleAnswerBinding>inflateInternal(inflater, R.layout.item_battle_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBattleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemBattleAnswerBinding>inflateInternal(inflater, R.layout.item_battle_answer, null, false, component);
  }

  @NonNull
  public static ItemBattleAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from item_battle_answer.
    return (ItemBattleAnswerBinding)bind(component, view, R.layout.item_battle_answer);
  }
}
