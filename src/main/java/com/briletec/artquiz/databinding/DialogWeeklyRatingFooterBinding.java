/*
 * Gives typed access to the dialog_weekly_rating_footer layout, whose only bound view is the
 * CoordinatorLayout root held in coordinator. The inflate overloads inflate that layout and the
 * bind overloads wrap an existing view from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class DialogWeeklyRatingFooterBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Receives the root view that the subclass found. _localFieldCount is 0 for
   * DialogWeeklyRatingFooterBindingImpl, which observes no fields.
   */
  protected DialogWeeklyRatingFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
  }

  @NonNull
  public static DialogWeeklyRatingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWeeklyRatingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWeeklyRatingFooterBinding>inflateInternal(inflater, R.layout.dialog_weekly_rating_footer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWeeklyRatingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWeeklyRatingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without parent layout params and must be
    // attached by the caller.
    return ViewDataBinding.<DialogWeeklyRatingFooterBinding>inflateInternal(inflater, R.layout.dialog_weekly_rating_footer, null, false, component);
  }

  public static DialogWeeklyRatingFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWeeklyRatingFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to R.layout.dialog_weekly_rating_footer.
    return (DialogWeeklyRatingFooterBinding)bind(component, view, R.layout.dialog_weekly_rating_footer);
  }
}
