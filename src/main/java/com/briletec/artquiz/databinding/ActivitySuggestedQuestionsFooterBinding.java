/*
 * Declares the view fields for the footer variant of the suggested-questions layout: app bar,
 * coordinator, RecyclerView, SwipeRefreshLayout and a plain appcompat Toolbar. Unlike the
 * non-footer binding, it has no model variable and no getModel or setModel. The inflate overloads
 * that lack a component forward with DataBindingUtil's default component, and the rest call
 * ViewDataBinding.inflateInternal with R.layout.activity_suggested_questions_footer. bind wraps a
 * view tree that is already inflated from that layout.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class ActivitySuggestedQuestionsFooterBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItems;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlItems;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivitySuggestedQuestionsFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.recyclerview.widget.RecyclerView rvItems,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlItems,
      androidx.appcompat.widget.Toolbar toolbar) {
    // Every view reference is final and set once here; the subclass supplies them from its mapped
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.rvItems = rvItems;
    this.srlItems = srlItems;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySuggestedQuestionsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true, the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestedQuestionsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the footer layout resource and returns the binding paired with it.
    return ViewDataBinding.<ActivitySuggestedQuestionsFooterBinding>inflateInternal(inflater, R.layout.activity_suggested_questions_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestedQuestionsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestedQuestionsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivitySuggestedQuestionsFooterBinding>inflateInternal(inflater, R.layout.activity_suggested_questions_footer, null, false, component);
  }

  public static ActivitySuggestedQuestionsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestedQuestionsFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from R.layout.activity_suggested_questions_footer.
    return (ActivitySuggestedQuestionsFooterBinding)bind(component, view, R.layout.activity_suggested_questions_footer);
  }
}
