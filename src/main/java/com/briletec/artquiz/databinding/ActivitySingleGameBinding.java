/*
 * Abstract data-binding class for the activity_single_game layout: it holds references to twelve
 * of its views and the bound SingleGameViewModel. The static inflate and bind methods create or
 * attach a binding for that layout and return it as this type, either with the default
 * DataBindingUtil component or with a supplied one. Storing a model and scheduling its bindings is
 * left to a subclass through the abstract setModel.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.LikeCheckBox;
import com.briletec.artquiz.controls.ShadowView;
import com.briletec.artquiz.viewmodels.SingleGameViewModel;
import com.briletec.ui.controls.ProgressView;

public abstract class ActivitySingleGameBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomPadding;

  @NonNull
  public final LikeCheckBox cbFavorite;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameAnswer;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final RecyclerView rvDots;

  @NonNull
  public final ShadowView shadowAnswers;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 vpQuestions;

  @Bindable
  protected SingleGameViewModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register; the views come ready-made from the subclass.
   */
  protected ActivitySingleGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout bottomPadding, LikeCheckBox cbFavorite,
      ConstraintLayout content, CoordinatorLayout coordinator, FrameLayout frameAnswer,
      ProgressView progressView, RecyclerView rvAnswers, RecyclerView rvDots,
      ShadowView shadowAnswers, MaterialToolbar toolbar, ViewPager2 vpQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomPadding = bottomPadding;
    this.cbFavorite = cbFavorite;
    this.content = content;
    this.coordinator = coordinator;
    this.frameAnswer = frameAnswer;
    this.progressView = progressView;
    this.rvAnswers = rvAnswers;
    this.rvDots = rvDots;
    this.shadowAnswers = shadowAnswers;
    this.toolbar = toolbar;
    this.vpQuestions = vpQuestions;
  }

  @Nullable
  public SingleGameViewModel getModel() {
    return mModel;
  }

  /**
   * Each concrete binding decides how the model is stored and when views refresh.
   */
  public abstract void setModel(@Nullable SingleGameViewModel vm);

  @NonNull
  public static ActivitySingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds it to root; root may be null.
    return ViewDataBinding.<ActivitySingleGameBinding>inflateInternal(inflater, R.layout.activity_single_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivitySingleGameBinding>inflateInternal(inflater, R.layout.activity_single_game, null, false, component);
  }

  public static ActivitySingleGameBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySingleGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_single_game and casts it
    // to this type.
    return (ActivitySingleGameBinding)bind(component, view, R.layout.activity_single_game);
  }
}
