/*
 * Declares the public view fields and the bindable model reference for the suggested-questions
 * screen layout, together with static ways to obtain a binding. The inflate and bind overloads
 * without a component argument forward to the overloads that take one, passing DataBindingUtil's
 * default component. Inflation ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_suggested_questions, while bind wraps a view that is already inflated. Storing
 * the model is left to the subclass through the abstract setModel.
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

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel;

public abstract class ActivitySuggestedQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItems;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlItems;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  /**
   * Filled by the subclass's setModel; getModel returns it, or null before any model is set.
   */
  @Bindable
  protected SuggestedQuestionsViewModel mModel;

  protected ActivitySuggestedQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.recyclerview.widget.RecyclerView rvItems,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlItems,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    // The local field count passed up is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.rvItems = rvItems;
    this.srlItems = srlItems;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable SuggestedQuestionsViewModel model);

  @Nullable
  public SuggestedQuestionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySuggestedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the new view is added to root
    // as well as being returned inside the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; the returned object is whatever binding class data
    // binding pairs with that layout.
    return ViewDataBinding.<ActivitySuggestedQuestionsBinding>inflateInternal(inflater, R.layout.activity_suggested_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view comes back detached and layout params that a
    // parent would supply are not applied.
    return ViewDataBinding.<ActivitySuggestedQuestionsBinding>inflateInternal(inflater, R.layout.activity_suggested_questions, null, false, component);
  }

  public static ActivitySuggestedQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestedQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree of this layout; the cast requires the view to come from
    // R.layout.activity_suggested_questions.
    return (ActivitySuggestedQuestionsBinding)bind(component, view, R.layout.activity_suggested_questions);
  }
}
