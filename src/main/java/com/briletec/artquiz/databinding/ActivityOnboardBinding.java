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

/**
 * Binding for activity_onboard: the onboarding pages pager, its page indicators and the skip/next buttons, bound to an OnboardViewModel; includes item_onboard_page.
 */
public abstract class ActivityOnboardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnNext;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSkip;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIndicators;

  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final android.view.View topAnchor;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpItems;

  @Bindable
  protected com.briletec.artquiz.viewmodels.OnboardViewModel mModel;

  protected ActivityOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView btnNext,
      com.google.android.material.button.MaterialButton btnSkip,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.recyclerview.widget.RecyclerView rvIndicators,
      android.view.View shadow,
      android.view.View topAnchor,
      androidx.viewpager2.widget.ViewPager2 vpItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.coordinator = coordinator;
    this.guideline = guideline;
    this.rvIndicators = rvIndicators;
    this.shadow = shadow;
    this.topAnchor = topAnchor;
    this.vpItems = vpItems;
  }

  public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.OnboardViewModel model);

  @Nullable
  public com.briletec.artquiz.viewmodels.OnboardViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardBinding>inflateInternal(inflater, R.layout.activity_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardBinding>inflateInternal(inflater, R.layout.activity_onboard, null, false, component);
  }

  public static ActivityOnboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnboardBinding)bind(component, view, R.layout.activity_onboard);
  }
}
