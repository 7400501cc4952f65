package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel;
import com.briletec.ui.controls.ProgressView;

/**
 * Binding for dialog_daily_picture_time holding the ten views and the DailyPictureTimeViewModel
 * variable.
 */
public abstract class DialogDailyPictureTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Read by the generated subclass in executeBindings; set only through setModel so the dirty flag
   * is raised.
   */
  @Bindable
  protected DailyPictureTimeViewModel mModel;

  protected DialogDailyPictureTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, ConstraintLayout content, CoordinatorLayout coordinator,
      AppCompatImageView ivHeader, AppCompatImageView ivSettings, ProgressView progressView,
      RecyclerView rvItems, MaterialTextView tvDescr, MaterialTextView tvHint,
      MaterialTextView tvTitle) {
    // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.content = content;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.ivSettings = ivSettings;
    this.progressView = progressView;
    this.rvItems = rvItems;
    this.tvDescr = tvDescr;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass to mark the model dirty and request a rebind.
   */
  public abstract void setModel(@Nullable DailyPictureTimeViewModel model);

  @Nullable
  public DailyPictureTimeViewModel getModel() {
    // Returns null until a model is set.
    return mModel;
  }

  @NonNull
  public static DialogDailyPictureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to avoid passing null.
   */
  @NonNull
  @Deprecated
  public static DialogDailyPictureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed as Object and resolved by inflateInternal for this layout id.
    return ViewDataBinding.<DialogDailyPictureTimeBinding>inflateInternal(inflater, R.layout.dialog_daily_picture_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyPictureTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #inflate(LayoutInflater)} to avoid passing null.
   */
  @NonNull
  @Deprecated
  public static DialogDailyPictureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the caller is responsible for adding the returned view.
    return ViewDataBinding.<DialogDailyPictureTimeBinding>inflateInternal(inflater, R.layout.dialog_daily_picture_time, null, false, component);
  }

  public static DialogDailyPictureTimeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #bind(View)} to avoid passing null.
   */
  @Deprecated
  public static DialogDailyPictureTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of dialog_daily_picture_time or the cast will not hold.
    return (DialogDailyPictureTimeBinding)bind(component, view, R.layout.dialog_daily_picture_time);
  }
}
