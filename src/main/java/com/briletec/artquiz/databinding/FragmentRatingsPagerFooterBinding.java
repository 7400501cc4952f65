package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for fragment_ratings_pager_footer; only the root coordinator carries an id. No variables.
 */
public abstract class FragmentRatingsPagerFooterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  protected FragmentRatingsPagerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
  }

  @NonNull
  public static FragmentRatingsPagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsPagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingsPagerFooterBinding>inflateInternal(inflater, R.layout.fragment_ratings_pager_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingsPagerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsPagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingsPagerFooterBinding>inflateInternal(inflater, R.layout.fragment_ratings_pager_footer, null, false, component);
  }

  public static FragmentRatingsPagerFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingsPagerFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRatingsPagerFooterBinding)bind(component, view, R.layout.fragment_ratings_pager_footer);
  }
}
