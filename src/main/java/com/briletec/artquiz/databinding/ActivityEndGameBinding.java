/*
 * Exposes the views of the activity_end_game layout as typed final fields and holds an
 * EndGameViewModel in the bindable mModel. The protected constructor receives every view from a
 * subclass, which also implements setModel, and getModel reads back the stored reference.
 * Instances come from the inflate overloads, each ending in ViewDataBinding.inflateInternal with
 * this layout, or from bind on an already inflated root view.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.battles.presentation.controls.TrainingProgressView;
import com.briletec.artquiz.battles.presentation.models.EndGameViewModel;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ActivityEndGameBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MaterialButton btnQuestions;

  @NonNull
  public final GradientButton btnReplay;

  @NonNull
  public final View buttonsSpace;

  @NonNull
  public final AsymmetricCardView cardEndGame;

  @NonNull
  public final AsymmetricCardView cardRival;

  @NonNull
  public final AsymmetricCardView cardTraining;

  @NonNull
  public final AsymmetricCardView cardUser;

  @NonNull
  public final AppCompatImageView ivBattle;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ShapeableImageView ivRival;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final TrainingProgressView trainingProgress;

  @NonNull
  public final MaterialTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPlayerPoints;

  @NonNull
  public final MaterialTextView tvRivalName;

  @NonNull
  public final AppCompatTextView tvRivalPoints;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View vForeground;

  /**
   * Stays null until the subclass's setModel stores a model; getModel then returns it unchanged.
   */
  @Bindable
  protected EndGameViewModel mModel;

  /**
   * Views are passed in alphabetical order of their field names. With three plain Views, four
   * AsymmetricCardViews, two ShapeableImageViews and four MaterialTextViews, a subclass that swaps
   * two of the same type still compiles but wires the wrong widget.
   */
  protected ActivityEndGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, Barrier barrierBottom, MaterialButton btnQuestions, GradientButton btnReplay,
      View buttonsSpace, AsymmetricCardView cardEndGame, AsymmetricCardView cardRival,
      AsymmetricCardView cardTraining, AsymmetricCardView cardUser, AppCompatImageView ivBattle,
      AppCompatImageView ivHeader, ShapeableImageView ivRival, ShapeableImageView ivUser,
      TrainingProgressView trainingProgress, MaterialTextView tvPlayerName,
      AppCompatTextView tvPlayerPoints, MaterialTextView tvRivalName,
      AppCompatTextView tvRivalPoints, MaterialTextView tvSubtitle, MaterialTextView tvTitle,
      View vForeground) {
    // _localFieldCount goes unchanged to ViewDataBinding; the fields are then assigned once and,
    // being final, never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.barrierBottom = barrierBottom;
    this.btnQuestions = btnQuestions;
    this.btnReplay = btnReplay;
    this.buttonsSpace = buttonsSpace;
    this.cardEndGame = cardEndGame;
    this.cardRival = cardRival;
    this.cardTraining = cardTraining;
    this.cardUser = cardUser;
    this.ivBattle = ivBattle;
    this.ivHeader = ivHeader;
    this.ivRival = ivRival;
    this.ivUser = ivUser;
    this.trainingProgress = trainingProgress;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPoints = tvPlayerPoints;
    this.tvRivalName = tvRivalName;
    this.tvRivalPoints = tvRivalPoints;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vForeground = vForeground;
  }

  /**
   * Abstract here, so the concrete subclass decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setModel(@Nullable EndGameViewModel model);

  @Nullable
  public EndGameViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEndGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root gives the inflated view root's layout parameters
    // without adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEndGameBinding>inflateInternal(inflater, R.layout.activity_end_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEndGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEndGameBinding>inflateInternal(inflater, R.layout.activity_end_game, null, false, component);
  }

  public static ActivityEndGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_end_game, since that layout id selects which
    // binding is built for view.
    return (ActivityEndGameBinding)bind(component, view, R.layout.activity_end_game);
  }
}
