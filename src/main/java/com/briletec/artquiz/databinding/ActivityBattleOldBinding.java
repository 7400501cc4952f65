/*
 * Holds typed references to the views of the activity_battle_old layout plus four bindable inputs:
 * users, question, hints and training. It also offers static factories that produce the binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_battle_old, and every bind overload ends in ViewDataBinding.bind with the same
 * id. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). Each of
 * the four models has an abstract setter that the concrete subclass implements and a getter that
 * reads the matching protected field directly.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.controls.LikeCheckBox;
import com.briletec.artquiz.controls.ProgressView;
import com.briletec.artquiz.model.battles.QuestionGameModel;
import com.briletec.artquiz.viewmodels.HintViewModel;
import com.briletec.artquiz.viewmodels.TrainingLevelViewModel;
import com.briletec.artquiz.viewmodels.UsersViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

/**
 * Unlike ActivityBattleBinding, this holder takes four separate bindable models instead of one
 * view model. Its view fields include three ConstraintLayout sections, gameView, reconnectView and
 * searchingView, alongside the shared controls.
 */
public abstract class ActivityBattleOldBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions other views against the outermost edge of the views it
   * references. It is held here like any other view.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final FrameLayout bottomPadding;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final GradientButton btnReplay;

  @NonNull
  public final View buttonsSpace;

  @NonNull
  public final AsymmetricCardView cardTraining;

  @NonNull
  public final LikeCheckBox cbFavorite;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AsymmetricCardView cvCard;

  @NonNull
  public final AsymmetricCardView cvPlayer;

  @NonNull
  public final AsymmetricCardView cvPlayerTop;

  @NonNull
  public final AsymmetricCardView cvReconnect;

  @NonNull
  public final AsymmetricCardView cvRival;

  @NonNull
  public final AsymmetricCardView cvRivalTop;

  @NonNull
  public final AsymmetricCardView cvTop;

  @NonNull
  public final ConstraintLayout gameView;

  /**
   * ivHeader and ivHeader1 through ivHeader4 are five distinct AppCompatImageView references, each
   * told apart only by its own id.
   */
  @NonNull
  public final AppCompatImageView ivBattle;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivHeader1;

  @NonNull
  public final AppCompatImageView ivHeader2;

  @NonNull
  public final AppCompatImageView ivHeader3;

  @NonNull
  public final AppCompatImageView ivHeader4;

  @NonNull
  public final AppCompatImageView ivHintOne;

  @NonNull
  public final AppCompatImageView ivHintTwo;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivMyHint;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivPictureDefault;

  @NonNull
  public final ShapeableImageView ivPlayer;

  @NonNull
  public final ShapeableImageView ivPlayerTop;

  @NonNull
  public final AppCompatImageView ivReconnectBack;

  @NonNull
  public final AppCompatImageView ivReconnectHeader;

  @NonNull
  public final ShapeableImageView ivRival;

  @NonNull
  public final AppCompatImageView ivRivalHint;

  @NonNull
  public final AppCompatImageView ivRivalHintOne;

  @NonNull
  public final AppCompatImageView ivRivalHintTwo;

  @NonNull
  public final ShapeableImageView ivRivalTop;

  @NonNull
  public final AppCompatImageView ivRound;

  /**
   * progress and rate are two separate ProgressView instances of the same custom control, so code
   * must pick the field by name rather than by type.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ProgressView rate;

  @NonNull
  public final ConstraintLayout reconnectView;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final ConstraintLayout searchingView;

  @NonNull
  public final View shadow;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPlayerNameTop;

  @NonNull
  public final AppCompatTextView tvPlayerPoints;

  @NonNull
  public final AppCompatTextView tvPlayerPointsTop;

  @NonNull
  public final AppCompatTextView tvPopupTitle;

  @NonNull
  public final AppCompatTextView tvReconnect;

  @NonNull
  public final AppCompatTextView tvRivalName;

  @NonNull
  public final AppCompatTextView tvRivalNameTop;

  @NonNull
  public final AppCompatTextView tvRivalPoints;

  @NonNull
  public final AppCompatTextView tvRivalPointsTop;

  @NonNull
  public final AppCompatTextView tvRound;

  @NonNull
  public final AppCompatTextView tvSearchError;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTrainingTitle;

  @NonNull
  public final View vForeground;

  @Bindable
  protected UsersViewModel mUsers;

  @Bindable
  protected QuestionGameModel mQuestion;

  @Bindable
  protected HintViewModel mHints;

  @Bindable
  protected TrainingLevelViewModel mTraining;

  /**
   * Parameters follow the alphabetical order of the field names, and long runs share a type. The
   * seven AsymmetricCardView parameters from cvCard to cvTop are one example, and the
   * AppCompatTextView block from tvHeaderTitle to tvTitle is another. A swapped argument would
   * compile yet attach the wrong view, so callers must keep this exact order.
   */
  protected ActivityBattleOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, FrameLayout bottomPadding, MaterialButton btnClose,
      MaterialButton btnExit, MaterialButton btnInvite, GradientButton btnReplay, View buttonsSpace,
      AsymmetricCardView cardTraining, LikeCheckBox cbFavorite, CoordinatorLayout coordinator,
      AsymmetricCardView cvCard, AsymmetricCardView cvPlayer, AsymmetricCardView cvPlayerTop,
      AsymmetricCardView cvReconnect, AsymmetricCardView cvRival, AsymmetricCardView cvRivalTop,
      AsymmetricCardView cvTop, ConstraintLayout gameView, AppCompatImageView ivBattle,
      AppCompatImageView ivHeader, AppCompatImageView ivHeader1, AppCompatImageView ivHeader2,
      AppCompatImageView ivHeader3, AppCompatImageView ivHeader4, AppCompatImageView ivHintOne,
      AppCompatImageView ivHintTwo, AppCompatImageView ivLevel, AppCompatImageView ivMyHint,
      AppCompatImageView ivPicture, AppCompatImageView ivPictureDefault,
      ShapeableImageView ivPlayer, ShapeableImageView ivPlayerTop,
      AppCompatImageView ivReconnectBack, AppCompatImageView ivReconnectHeader,
      ShapeableImageView ivRival, AppCompatImageView ivRivalHint, AppCompatImageView ivRivalHintOne,
      AppCompatImageView ivRivalHintTwo, ShapeableImageView ivRivalTop, AppCompatImageView ivRound,
      ProgressView progress, ProgressView rate, ConstraintLayout reconnectView,
      RecyclerView rvAnswers, ConstraintLayout searchingView, View shadow, View space,
      AppCompatTextView tvHeaderTitle, AppCompatTextView tvHint, AppCompatTextView tvMessage,
      AppCompatTextView tvPercent, AppCompatTextView tvPlayerName,
      AppCompatTextView tvPlayerNameTop, AppCompatTextView tvPlayerPoints,
      AppCompatTextView tvPlayerPointsTop, AppCompatTextView tvPopupTitle,
      AppCompatTextView tvReconnect, AppCompatTextView tvRivalName,
      AppCompatTextView tvRivalNameTop, AppCompatTextView tvRivalPoints,
      AppCompatTextView tvRivalPointsTop, AppCompatTextView tvRound,
      AppCompatTextView tvSearchError, AppCompatTextView tvTitle, MaterialTextView tvTrainingTitle,
      View vForeground) {
    // Java requires this call first, and it passes the component, the root view and the
    // observed-field count through unchanged before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments in parameter order with no checks, so a null argument would break the
    // @NonNull promise on the matching field.
    this.barrierBottom = barrierBottom;
    this.bottomPadding = bottomPadding;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnInvite = btnInvite;
    this.btnReplay = btnReplay;
    this.buttonsSpace = buttonsSpace;
    this.cardTraining = cardTraining;
    this.cbFavorite = cbFavorite;
    this.coordinator = coordinator;
    this.cvCard = cvCard;
    this.cvPlayer = cvPlayer;
    this.cvPlayerTop = cvPlayerTop;
    this.cvReconnect = cvReconnect;
    this.cvRival = cvRival;
    this.cvRivalTop = cvRivalTop;
    this.cvTop = cvTop;
    this.gameView = gameView;
    this.ivBattle = ivBattle;
    this.ivHeader = ivHeader;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivHeader3 = ivHeader3;
    this.ivHeader4 = ivHeader4;
    this.ivHintOne = ivHintOne;
    this.ivHintTwo = ivHintTwo;
    this.ivLevel = ivLevel;
    this.ivMyHint = ivMyHint;
    this.ivPicture = ivPicture;
    this.ivPictureDefault = ivPictureDefault;
    this.ivPlayer = ivPlayer;
    this.ivPlayerTop = ivPlayerTop;
    this.ivReconnectBack = ivReconnectBack;
    this.ivReconnectHeader = ivReconnectHeader;
    this.ivRival = ivRival;
    this.ivRivalHint = ivRivalHint;
    this.ivRivalHintOne = ivRivalHintOne;
    this.ivRivalHintTwo = ivRivalHintTwo;
    this.ivRivalTop = ivRivalTop;
    this.ivRound = ivRound;
    this.progress = progress;
    this.rate = rate;
    this.reconnectView = reconnectView;
    this.rvAnswers = rvAnswers;
    this.searchingView = searchingView;
    this.shadow = shadow;
    this.space = space;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHint = tvHint;
    this.tvMessage = tvMessage;
    this.tvPercent = tvPercent;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerNameTop = tvPlayerNameTop;
    this.tvPlayerPoints = tvPlayerPoints;
    this.tvPlayerPointsTop = tvPlayerPointsTop;
    this.tvPopupTitle = tvPopupTitle;
    this.tvReconnect = tvReconnect;
    this.tvRivalName = tvRivalName;
    this.tvRivalNameTop = tvRivalNameTop;
    this.tvRivalPoints = tvRivalPoints;
    this.tvRivalPointsTop = tvRivalPointsTop;
    this.tvRound = tvRound;
    this.tvSearchError = tvSearchError;
    this.tvTitle = tvTitle;
    this.tvTrainingTitle = tvTrainingTitle;
    this.vForeground = vForeground;
  }

  public abstract void setUsers(@Nullable UsersViewModel users);

  /**
   * Returns mUsers exactly as the subclass's setter last left it, with no copy or default.
   */
  @Nullable
  public UsersViewModel getUsers() {
    return mUsers;
  }

  /**
   * Abstract setter for the question model, implemented by the subclass in the same way as
   * setUsers.
   */
  public abstract void setQuestion(@Nullable QuestionGameModel question);

  @Nullable
  public QuestionGameModel getQuestion() {
    return mQuestion;
  }

  /**
   * Abstract setter for the hints model. Setting it does not touch the other three models.
   */
  public abstract void setHints(@Nullable HintViewModel hints);

  @Nullable
  public HintViewModel getHints() {
    return mHints;
  }

  /**
   * Abstract setter for the training model. Like the other setters, it accepts null.
   */
  public abstract void setTraining(@Nullable TrainingLevelViewModel training);

  /**
   * Returns the stored training model directly. This is null until setTraining has run with a
   * value.
   */
  @Nullable
  public TrainingLevelViewModel getTraining() {
    return mTraining;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. If
   * attachToRoot is true the new hierarchy is added to root, and otherwise root only shapes the
   * top view's layout parameters.
   */
  @NonNull
  public static ActivityBattleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands R.layout.activity_battle_old and the supplied component to inflateInternal. All the
   * inflate overloads end either here or in the two-argument form with a component below.
   */
  @NonNull
  @Deprecated
  public static ActivityBattleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBattleOldBinding>inflateInternal(inflater, R.layout.activity_battle_old, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent via the two-argument overload, leaving the caller to attach the
   * returned root view.
   */
  @NonNull
  public static ActivityBattleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and attachToRoot false, so nothing is attached and the top view's layout
   * attributes are not resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityBattleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBattleOldBinding>inflateInternal(inflater, R.layout.activity_battle_old, null, false, component);
  }

  /**
   * Builds the binding over a view hierarchy that is already inflated, using the default
   * component.
   */
  @NonNull
  public static ActivityBattleOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the base bind creates the binding for activity_battle_old, then casts
   * the result to this type.
   */
  @Deprecated
  public static ActivityBattleOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBattleOldBinding)bind(component, view, R.layout.activity_battle_old);
  }
}
