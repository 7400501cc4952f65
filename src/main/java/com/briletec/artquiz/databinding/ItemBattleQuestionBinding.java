/*
 * Ties the item_battle_question layout to a BattleQuestionViewModel, exposing the picture view,
 * the question text and the zoom container. The inflate and bind factories have the data binding
 * library build the concrete subclass. That subclass supplies setModel and watches the model's
 * observable fields. getModel returns the last model set, or null before any.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.battles.presentation.controls.PaintingImageView;
import com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel;
import com.briletec.artquiz.controls.ZoomView;

public abstract class ItemBattleQuestionBinding extends ViewDataBinding {
  @NonNull
  public final PaintingImageView ivPicture;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final ZoomView zoomPicture;

  /**
   * Holds the last model handed to setModel; only the subclass writes it.
   */
  @Bindable
  protected BattleQuestionViewModel mModel;

  /**
   * Views are stored as passed. The local field count tells the base class how many observable
   * fields the subclass will listen to.
   */
  protected ItemBattleQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaintingImageView ivPicture, MaterialTextView tvQuestion, ZoomView zoomPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvQuestion = tvQuestion;
    this.zoomPicture = zoomPicture;
  }

  public abstract void setModel(@Nullable BattleQuestionViewModel model);

  @Nullable
  public BattleQuestionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemBattleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout parameters but the view is
    // not added to it.
    return ViewDataBinding.<ItemBattleQuestionBinding>inflateInternal(inflater, R.layout.item_battle_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBattleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the tree comes back detached, with no parent layout parameters.
    return ViewDataBinding.<ItemBattleQuestionBinding>inflateInternal(inflater, R.layout.item_battle_question, null, false, component);
  }

  public static ItemBattleQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBattleQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_battle_question.
    return (ItemBattleQuestionBinding)bind(component, view, R.layout.item_battle_question);
  }
}
