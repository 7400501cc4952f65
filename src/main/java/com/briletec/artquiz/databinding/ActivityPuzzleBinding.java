/*
 * Holds typed references to the views of the activity_puzzle layout and the PuzzleViewModel that
 * layout is bound to. Every static factory ends in ViewDataBinding: inflate runs inflateInternal
 * on R.layout.activity_puzzle, and bind wraps a hierarchy already inflated from that layout.
 * ActivityPuzzleBindingImpl fills in the abstract setModel and copies model values into these
 * views on a later binding pass. Callers therefore inflate or bind first, then hand over a model.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.controls.PuzzleView;
import com.briletec.artquiz.controls.RecyclerView2;
import com.briletec.artquiz.viewmodels.PuzzleViewModel;
import com.briletec.ui.controls.AsymmetricCardView;
import com.briletec.ui.controls.ProgressView;

public abstract class ActivityPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final FrameLayout bottomPadding;

  /**
   * Its gradient comes from the model's color1 and color2 on each binding pass.
   */
  @NonNull
  public final GradientButton btnComplete;

  @NonNull
  public final AppCompatImageView btnImage;

  @NonNull
  public final AsymmetricCardView cardGlare;

  @NonNull
  public final ConstraintLayout cardWin;

  @NonNull
  public final AppCompatImageView clearView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameHelp;

  @NonNull
  public final ShapeableImageView ivGlare;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final AppCompatImageView progress;

  /**
   * Tinted with the model's titleColor, the same value used for the toolbar title and its arrow.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * Receives the model's dimensionRatio string on each binding pass.
   */
  @NonNull
  public final PuzzleView puzzleView;

  /**
   * Filled asynchronously with the model's elements list. Unlike rvProgress, it is typed as the
   * app's RecyclerView2.
   */
  @NonNull
  public final RecyclerView2 rvItems;

  /**
   * Shows the model's dots list, and setPresence ties its visibility to hasDots.
   */
  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvCong;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Its text comes from dotsLabel and its visibility from hasDotsLabel, so a label can be set but
   * hidden.
   */
  @NonNull
  public final MaterialTextView tvProgress;

  @NonNull
  public final View vForeground;

  @NonNull
  public final View vWinShadow;

  /**
   * Last value passed to setModel. It is null before that or after setModel(null), and a binding
   * pass then feeds null, zero and false to the views.
   */
  @Bindable
  protected PuzzleViewModel mModel;

  /**
   * Only stores views the subclass has already found and cast. _localFieldCount is how many
   * observable fields the base class tracks, and ActivityPuzzleBindingImpl passes 0.
   */
  protected ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView background, FrameLayout bottomPadding,
      GradientButton btnComplete, AppCompatImageView btnImage, AsymmetricCardView cardGlare,
      ConstraintLayout cardWin, AppCompatImageView clearView, ConstraintLayout content,
      CoordinatorLayout coordinator, FrameLayout frameHelp, ShapeableImageView ivGlare,
      AppCompatImageView ivHand, ShapeableImageView ivPicture, AppCompatImageView progress,
      ProgressView progressView, PuzzleView puzzleView, RecyclerView2 rvItems,
      RecyclerView rvProgress, FrameLayout selected, View shadow, MaterialToolbar toolbar,
      MaterialTextView tvCong, MaterialTextView tvName, MaterialTextView tvProgress,
      View vForeground, View vWinShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.background = background;
    this.bottomPadding = bottomPadding;
    this.btnComplete = btnComplete;
    this.btnImage = btnImage;
    this.cardGlare = cardGlare;
    this.cardWin = cardWin;
    this.clearView = clearView;
    this.content = content;
    this.coordinator = coordinator;
    this.frameHelp = frameHelp;
    this.ivGlare = ivGlare;
    this.ivHand = ivHand;
    this.ivPicture = ivPicture;
    this.progress = progress;
    this.progressView = progressView;
    this.puzzleView = puzzleView;
    this.rvItems = rvItems;
    this.rvProgress = rvProgress;
    this.selected = selected;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.tvCong = tvCong;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.vForeground = vForeground;
    this.vWinShadow = vWinShadow;
  }

  /**
   * Does not touch views directly: the implementation records the model, marks it dirty and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable PuzzleViewModel model);

  @Nullable
  public PuzzleViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated hierarchy is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
   * hierarchy.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from activity_puzzle, since the lookup is done
   * against that layout id.
   */
  public static ActivityPuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPuzzleBinding)bind(component, view, R.layout.activity_puzzle);
  }
}
