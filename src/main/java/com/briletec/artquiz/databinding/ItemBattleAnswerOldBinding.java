/*
 * Ties the item_battle_answer_old layout to a BattleAnswerModel. The static inflate and bind
 * factories have the data binding library build the concrete subclass. That subclass passes the
 * five public views into the protected constructor and implements setModel. A caller inflates or
 * binds first, then sets the model; getModel returns whatever was last set, or null before that.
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
import com.briletec.artquiz.model.battles.BattleAnswerModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemBattleAnswerOldBinding extends ViewDataBinding {
  @NonNull
  public final View btnChoice;

  @NonNull
  public final AsymmetricCardView cvRival;

  @NonNull
  public final ShapeableImageView ivRival;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvText;

  @Bindable
  protected BattleAnswerModel mModel;

  /**
   * Stores each view exactly as passed. Which widget lands in which field is decided by the
   * subclass's casts from its mapped view array, so swapped arguments would put the wrong view in
   * a field.
   */
  protected ItemBattleAnswerOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnChoice, AsymmetricCardView cvRival, ShapeableImageView ivRival,
      ConstraintLayout root, AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoice = btnChoice;
    this.cvRival = cvRival;
    this.ivRival = ivRival;
    this.root = root;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable BattleAnswerModel model);

  @Nullable
  public BattleAnswerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemBattleAnswerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the factories fall back to DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleAnswerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBattleAnswerOldBinding>inflateInternal(inflater, R.layout.item_battle_answer_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBattleAnswerOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleAnswerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<ItemBattleAnswerOldBinding>inflateInternal(inflater, R.layout.item_battle_answer_old, null, false, component);
  }

  public static ItemBattleAnswerOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBattleAnswerOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_battle_answer_old.
    return (ItemBattleAnswerOldBinding)bind(component, view, R.layout.item_battle_answer_old);
  }
}
