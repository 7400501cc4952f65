/*
 * Declares the views of the item_puzzle_history layout as public final fields, plus a protected
 * bindable PuzzleHistoryViewModel, and leaves setModel to the concrete binding. Every static
 * inflate and bind call ends in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. The overloads without a component supply DataBindingUtil's default one.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemPuzzleHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final AsymmetricCardView btnHistory;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icComplete;

  @NonNull
  public final AppCompatImageView ivGlare;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final View leftAnchor;

  @NonNull
  public final View rightAnchor;

  @NonNull
  public final View topAnchor;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vLight;

  /**
   * The concrete binding writes this in setModel. getModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected PuzzleHistoryViewModel mModel;

  /**
   * The views arrive in a fixed order, and the subclass must match that order when it picks them
   * out of its mapped bindings array.
   */
  protected ItemPuzzleHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomAnchor, AsymmetricCardView btnHistory, Guideline guideline,
      AppCompatImageView icComplete, AppCompatImageView ivGlare, AppCompatImageView ivLock,
      AppCompatImageView ivPic, View leftAnchor, View rightAnchor, View topAnchor,
      AppCompatTextView tvName, View vLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAnchor = bottomAnchor;
    this.btnHistory = btnHistory;
    this.guideline = guideline;
    this.icComplete = icComplete;
    this.ivGlare = ivGlare;
    this.ivLock = ivLock;
    this.ivPic = ivPic;
    this.leftAnchor = leftAnchor;
    this.rightAnchor = rightAnchor;
    this.topAnchor = topAnchor;
    this.tvName = tvName;
    this.vLight = vLight;
  }

  /**
   * The implementation in this package stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable PuzzleHistoryViewModel model);

  @Nullable
  public PuzzleHistoryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_puzzle_history into root, attaching only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ItemPuzzleHistoryBinding>inflateInternal(inflater, R.layout.item_puzzle_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPuzzleHistoryBinding>inflateInternal(inflater, R.layout.item_puzzle_history, null, false, component);
  }

  public static ItemPuzzleHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPuzzleHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ItemPuzzleHistoryBinding)bind(component, view, R.layout.item_puzzle_history);
  }
}
