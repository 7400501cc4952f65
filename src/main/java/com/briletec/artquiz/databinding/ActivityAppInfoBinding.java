/*
 * Declares view handles for the activity_app_info layout plus one bindable variable, mModel,
 * holding an AppInfoViewModel. Callers get an instance through inflate or bind with
 * R.layout.activity_app_info, then pass a model to setModel. The concrete subclass stores the
 * model and schedules a rebind that pushes the model's items into rvItems. getModel returns
 * whatever was last stored.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.AppInfoViewModel;

public abstract class ActivityAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnContactUs;

  @NonNull
  public final AppCompatButton btnRateUs;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvContactUsDescr;

  @NonNull
  public final MaterialTextView tvCrossPromotionDescr;

  @NonNull
  public final MaterialTextView tvRateUsDescr;

  /**
   * Set by setModel in the implementing subclass. It is null until a model is given, and null is
   * an accepted value.
   */
  @Bindable
  protected AppInfoViewModel mModel;

  /**
   * Parameters are in alphabetical field order and must line up with the subclass's casts. The
   * three MaterialTextView arguments, and likewise the two AppCompatButton arguments, would accept
   * one another's views without a compile error.
   */
  protected ActivityAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatButton btnContactUs, AppCompatButton btnRateUs,
      NestedScrollView content, CoordinatorLayout coordinator, RecyclerView rvItems, Toolbar toolbar,
      MaterialTextView tvContactUsDescr, MaterialTextView tvCrossPromotionDescr,
      MaterialTextView tvRateUsDescr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnContactUs = btnContactUs;
    this.btnRateUs = btnRateUs;
    this.content = content;
    this.coordinator = coordinator;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvContactUsDescr = tvContactUsDescr;
    this.tvCrossPromotionDescr = tvCrossPromotionDescr;
    this.tvRateUsDescr = tvRateUsDescr;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views update on
   * the next pass rather than at once.
   */
  public abstract void setModel(@Nullable AppInfoViewModel model);

  @Nullable
  public AppInfoViewModel getModel() {
    return mModel;
  }

  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_app_info and returns its binding. If no model is set before the
    // first pass, rvItems is given null items.
    return ViewDataBinding.<ActivityAppInfoBinding>inflateInternal(inflater, R.layout.activity_app_info, root, attachToRoot, component);
  }

  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppInfoBinding>inflateInternal(inflater, R.layout.activity_app_info, null, false, component);
  }

  public static ActivityAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppInfoBinding)bind(component, view, R.layout.activity_app_info);
  }
}
