/*
 * Holds typed references to the views of the activity_puzzle_completed_level layout and the
 * PuzzleCompletedLevelViewModel bound to it. The inflate overloads run inflateInternal on
 * R.layout.activity_puzzle_completed_level, and the bind overloads wrap an existing hierarchy.
 * ActivityPuzzleCompletedLevelBindingImpl supplies setModel and writes model values into the views
 * during its binding pass.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel;
import com.briletec.ui.controls.AsymmetricCardView;
import com.briletec.ui.controls.ProgressView;

public abstract class ActivityPuzzleCompletedLevelBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Barrier barrier;

  /**
   * Only a plain View here; the binding pass sets the play text on tvPlay, not on this view.
   */
  @NonNull
  public final View btnPlay;

  @NonNull
  public final AsymmetricCardView cardPicture;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Shows the model's image drawable; ivPuzzle and ivResize get no values from the model.
   */
  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivPuzzle;

  @NonNull
  public final AppCompatImageView ivResize;

  /**
   * Coloured from titleColor, like the toolbar title, its arrow and the text of tvImageDescr.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvDescr;

  /**
   * Both its text (imageDescr) and its text colour (titleColor) come from the model.
   */
  @NonNull
  public final MaterialTextView tvImageDescr;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPlay;

  /**
   * Last value given to setModel. While it is null, a pass writes null text, a null drawable and
   * colour 0.
   */
  @Bindable
  protected PuzzleCompletedLevelViewModel mModel;

  /**
   * Stores views already found and cast by the subclass, which passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected ActivityPuzzleCompletedLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchor, AppBarLayout appbar, Barrier barrier, View btnPlay,
      AsymmetricCardView cardPicture, ConstraintLayout content, CoordinatorLayout coordinator,
      AppCompatImageView ivPicture, AppCompatImageView ivPuzzle, AppCompatImageView ivResize,
      ProgressView progress, MaterialToolbar toolbar, MaterialTextView tvDescr,
      MaterialTextView tvImageDescr, MaterialTextView tvName, MaterialTextView tvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.appbar = appbar;
    this.barrier = barrier;
    this.btnPlay = btnPlay;
    this.cardPicture = cardPicture;
    this.content = content;
    this.coordinator = coordinator;
    this.ivPicture = ivPicture;
    this.ivPuzzle = ivPuzzle;
    this.ivResize = ivResize;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvDescr = tvDescr;
    this.tvImageDescr = tvImageDescr;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
  }

  /**
   * The implementation records the model and schedules a rebind rather than updating the views
   * immediately.
   */
  public abstract void setModel(@Nullable PuzzleCompletedLevelViewModel model);

  @Nullable
  public PuzzleCompletedLevelViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the hierarchy is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPuzzleCompletedLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleCompletedLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleCompletedLevelBinding>inflateInternal(inflater, R.layout.activity_puzzle_completed_level, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPuzzleCompletedLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleCompletedLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleCompletedLevelBinding>inflateInternal(inflater, R.layout.activity_puzzle_completed_level, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from activity_puzzle_completed_level.
   */
  public static ActivityPuzzleCompletedLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleCompletedLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPuzzleCompletedLevelBinding)bind(component, view, R.layout.activity_puzzle_completed_level);
  }
}
