/*
 * Exposes the views of the activity_puzzle_level_details layout as public fields, along with one
 * bindable PuzzleLevelDetailsViewModel. The fields cover the app bar and toolbar, the header and
 * level images, the level card, the play button, the title, description and hint texts, the
 * progress view, the content area and the coordinator root. A caller inflates it or attaches it
 * with bind, then passes a model through setModel. The subclass implements setModel and decides
 * how the model reaches the views. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel;
import com.briletec.ui.controls.AsymmetricCardView;
import com.briletec.ui.controls.ProgressView;

public abstract class ActivityPuzzleLevelDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GradientButton btnPlay;

  @NonNull
  public final AsymmetricCardView cardLevel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Holds the model last passed to setModel; it is null until a model is set.
   */
  @Bindable
  protected PuzzleLevelDetailsViewModel mModel;

  /**
   * The twelve view arguments are stored in final fields in the order listed, so the subclass must
   * pass them in exactly this order.
   */
  protected ActivityPuzzleLevelDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, GradientButton btnPlay,
      AsymmetricCardView cardLevel, ConstraintLayout content, CoordinatorLayout coordinator,
      AppCompatImageView ivHeader, AppCompatImageView ivLevel, ProgressView progress,
      MaterialToolbar toolbar, MaterialTextView tvDescr, MaterialTextView tvHint,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnPlay = btnPlay;
    this.cardLevel = cardLevel;
    this.content = content;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.ivLevel = ivLevel;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvDescr = tvDescr;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and are expected to schedule a rebind so the views reflect it;
   * null may be passed.
   */
  public abstract void setModel(@Nullable PuzzleLevelDetailsViewModel model);

  @Nullable
  public PuzzleLevelDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPuzzleLevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleLevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with a null root nothing is attached.
    return ViewDataBinding.<ActivityPuzzleLevelDetailsBinding>inflateInternal(inflater, R.layout.activity_puzzle_level_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuzzleLevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleLevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so the caller adds the root to a
    // hierarchy.
    return ViewDataBinding.<ActivityPuzzleLevelDetailsBinding>inflateInternal(inflater, R.layout.activity_puzzle_level_details, null, false, component);
  }

  public static ActivityPuzzleLevelDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleLevelDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from activity_puzzle_level_details, because the
    // lookup result is cast to this type.
    return (ActivityPuzzleLevelDetailsBinding)bind(component, view, R.layout.activity_puzzle_level_details);
  }
}
