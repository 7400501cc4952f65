/*
 * Exposes the views of the activity_daily_picture_settings layout as typed final fields and
 * carries a DailyPictureSettingsViewModel in the bindable mModel. The layout's expressions read
 * that model, so callers set it through setModel, which the subclass implements to store it and
 * schedule a rebind; getModel returns the stored reference. Bindings come from the inflate
 * overloads, all of which end in ViewDataBinding.inflateInternal with this layout, or from bind on
 * an already inflated root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel;

public abstract class ActivityDailyPictureSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnDisable;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwitchMaterial swNotifications;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected DailyPictureSettingsViewModel mModel;

  /**
   * Views arrive in alphabetical order of their field names; several share a type, such as tvDescr
   * and tvTitle, so a swapped argument would still compile.
   */
  protected ActivityDailyPictureSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialButton btnDisable,
      ConstraintLayout content, CoordinatorLayout coordinator, AppCompatImageView ivHeader,
      RecyclerView rvItems, SwitchMaterial swNotifications, Toolbar toolbar,
      MaterialTextView tvDescr, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnDisable = btnDisable;
    this.content = content;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.rvItems = rvItems;
    this.swNotifications = swNotifications;
    this.toolbar = toolbar;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can both store the model and mark it dirty for the next binding pass.
   */
  public abstract void setModel(@Nullable DailyPictureSettingsViewModel model);

  @Nullable
  public DailyPictureSettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDailyPictureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the inflated view still
    // has to be added by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyPictureSettingsBinding>inflateInternal(inflater, R.layout.activity_daily_picture_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyPictureSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyPictureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyPictureSettingsBinding>inflateInternal(inflater, R.layout.activity_daily_picture_settings, null, false, component);
  }

  public static ActivityDailyPictureSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyPictureSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_daily_picture_settings layout, since that
    // layout id is what picks this binding type.
    return (ActivityDailyPictureSettingsBinding)bind(component, view, R.layout.activity_daily_picture_settings);
  }
}
