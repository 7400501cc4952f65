/*
 * Holds typed references to the views of the activity_questions layout plus a bindable
 * QuestionsViewModel, and supplies the static ways to obtain such a binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_questions; the
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component. bind wraps
 * a view hierarchy that was already inflated, and the concrete subclass decides how setModel
 * pushes model values into the views.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.QuestionsViewModel;
import com.briletec.ui.controls.ProgressView;

/**
 * Abstract because setModel and the rebinding logic come from a subclass, so this type only fixes
 * the view set and the model accessors.
 */
public abstract class ActivityQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout srlItems;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Written only through the subclass's setModel, so it stays null until a model is supplied, and
   * getModel returns it directly.
   */
  @Bindable
  protected QuestionsViewModel mModel;

  /**
   * _localFieldCount is the number of observables the subclass will watch; the view arguments
   * arrive already located in the inflated layout and are stored as given.
   */
  protected ActivityQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinator, ProgressView progressView,
      RecyclerView rvItems, SwipeRefreshLayout srlItems, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.progressView = progressView;
    this.rvItems = rvItems;
    this.srlItems = srlItems;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable QuestionsViewModel model);

  @Nullable
  public QuestionsViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new root view is not
   * added to it.
   */
  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQuestionsBinding)ViewDataBinding.<ActivityQuestionsBinding>inflateInternal(inflater, R.layout.activity_questions, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQuestionsBinding)ViewDataBinding.<ActivityQuestionsBinding>inflateInternal(inflater, R.layout.activity_questions, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_questions layout; the binding then
   * refers to those existing views rather than new ones.
   */
  public static ActivityQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionsBinding)bind(component, view, R.layout.activity_questions);
  }
}
