/*
 * Exposes the views of the dialog_faberges layout as typed fields and holds the FabergesViewModel
 * whose header, items and footer fill its recycler view. inflate creates the tree from the layout,
 * and bind wraps one already inflated. Either returns the concrete subclass, which implements
 * setModel and passes the model's data to rvItems during a binding pass. getModel returns whatever
 * setModel last stored.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.briletec.artquiz.viewmodels.FabergesViewModel;
import com.briletec.ui.controls.AsymmetricCardView;
import com.briletec.ui.controls.ProgressView;

public abstract class DialogFabergesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AsymmetricCardView content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final FrameLayout statusSpace;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null until setModel runs; the subclass writes it and getModel returns it unchanged.
   */
  @Bindable
  protected FabergesViewModel mModel;

  /**
   * Takes the ten views in the order the subclass casts them from its slot array. This happens
   * after the base constructor registers the root and the observed-field count.
   */
  protected DialogFabergesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AsymmetricCardView content, CoordinatorLayout coordinator,
      FrameLayout frameClose, ConstraintLayout headerContent, AppCompatImageView ivHeader,
      ProgressView progressView, RecyclerView rvItems, FrameLayout statusSpace,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.content = content;
    this.coordinator = coordinator;
    this.frameClose = frameClose;
    this.headerContent = headerContent;
    this.ivHeader = ivHeader;
    this.progressView = progressView;
    this.rvItems = rvItems;
    this.statusSpace = statusSpace;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable FabergesViewModel model);

  @Nullable
  public FabergesViewModel getModel() {
    return mModel;
  }

  /**
   * Default-component overload. With attachToRoot false the parent only supplies layout
   * parameters; with true the tree is added to it.
   */
  @NonNull
  public static DialogFabergesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabergesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFabergesBinding>inflateInternal(inflater, R.layout.dialog_faberges, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root to a container.
   */
  @NonNull
  public static DialogFabergesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabergesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFabergesBinding>inflateInternal(inflater, R.layout.dialog_faberges, null, false, component);
  }

  /**
   * Wraps an existing tree from dialog_faberges instead of inflating a new one.
   */
  @NonNull
  public static DialogFabergesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabergesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFabergesBinding)bind(component, view, R.layout.dialog_faberges);
  }
}
