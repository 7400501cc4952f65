/*
 * Base binding for the levels screen. It keeps final references to its views plus a bindable
 * LevelsViewModel, and offers inflate and bind factories for R.layout.fragment_levels, the
 * overloads without a component using DataBindingUtil's default one. getModel returns whatever
 * mModel holds, and only subclass code assigns it through the abstract setModel. Two different
 * ProgressView types appear: categoryProgress uses the imported artquiz controls class, and
 * progressView uses com.briletec.ui.controls.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.AwardImageView;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.controls.ProgressView;
import com.briletec.artquiz.viewmodels.LevelsViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class FragmentLevelsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GradientButton btnPlay;

  @NonNull
  public final MaterialButton btnQuestions;

  @NonNull
  public final ProgressView categoryProgress;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AsymmetricCardView cvAward;

  @NonNull
  public final AwardImageView ivAward;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * Written fully qualified because the simple name ProgressView already refers to the imported
   * artquiz controls class.
   */
  @NonNull
  public final com.briletec.ui.controls.ProgressView progressView;

  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvGoal;

  @Bindable
  protected LevelsViewModel mModel;

  /**
   * Subclasses must pass views in exactly this order. Mixing up the two ProgressView parameters
   * fails to compile, but swapping same-typed ones would not.
   */
  protected FragmentLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, GradientButton btnPlay, MaterialButton btnQuestions,
      ProgressView categoryProgress, CoordinatorLayout coordinator, AsymmetricCardView cvAward,
      AwardImageView ivAward, AppCompatImageView ivHeader,
      com.briletec.ui.controls.ProgressView progressView,
      RecyclerView rvLevels, MaterialToolbar toolbar, AppCompatTextView tvGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnPlay = btnPlay;
    this.btnQuestions = btnQuestions;
    this.categoryProgress = categoryProgress;
    this.coordinator = coordinator;
    this.cvAward = cvAward;
    this.ivAward = ivAward;
    this.ivHeader = ivHeader;
    this.progressView = progressView;
    this.rvLevels = rvLevels;
    this.toolbar = toolbar;
    this.tvGoal = tvGoal;
  }

  /**
   * Subclasses implement this to store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable LevelsViewModel model);

  /**
   * Null until a model has been set, or after null was set.
   */
  @Nullable
  public LevelsViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated root is added to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelsBinding>inflateInternal(inflater, R.layout.fragment_levels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the layout's root are
   * not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelsBinding>inflateInternal(inflater, R.layout.fragment_levels, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_levels layout; the returned binding is cast
   * to this type.
   */
  public static FragmentLevelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLevelsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLevelsBinding)bind(component, view, R.layout.fragment_levels);
  }
}
