/*
 * Gives typed access to the eleven views of the dialog_buy_puzzle layout and holds a
 * BuyPuzzleViewModel whose values the implementing class writes into those views. Callers create
 * an instance through the inflate or bind factories, then call setModel to supply data. All the
 * factories use this layout's resource id and fall back to DataBindingUtil's default component
 * when none is given. getModel returns whatever model was last stored, or null before any is set.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.BuyPuzzleViewModel;

public abstract class DialogBuyPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final GradientButton btnBuy;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final View btnFaberge;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final AppCompatImageView progressAction;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvMyFaberge;

  @Bindable
  protected BuyPuzzleViewModel mModel;

  /**
   * Each view arrives already cast by the subclass and is kept in a final field, so the references
   * never change after construction.
   */
  protected DialogBuyPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientButton btnBuy, AppCompatImageView btnClose, View btnFaberge,
      ConstraintLayout content, CoordinatorLayout coordinator, AppCompatImageView ivFaberge,
      AppCompatImageView ivHeader, ShapeableImageView ivPicture,
      AppCompatImageView progressAction, MaterialTextView tvDescr, MaterialTextView tvMyFaberge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnFaberge = btnFaberge;
    this.content = content;
    this.coordinator = coordinator;
    this.ivFaberge = ivFaberge;
    this.ivHeader = ivHeader;
    this.ivPicture = ivPicture;
    this.progressAction = progressAction;
    this.tvDescr = tvDescr;
    this.tvMyFaberge = tvMyFaberge;
  }

  /**
   * Implementations store the model and schedule a rebind. The views change on the next
   * executeBindings, not during this call.
   */
  public abstract void setModel(@Nullable BuyPuzzleViewModel model);

  @Nullable
  public BuyPuzzleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogBuyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyPuzzleBinding>inflateInternal(inflater, R.layout.dialog_buy_puzzle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root.
    return ViewDataBinding.<DialogBuyPuzzleBinding>inflateInternal(inflater, R.layout.dialog_buy_puzzle, null, false, component);
  }

  public static DialogBuyPuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_buy_puzzle.
    return (DialogBuyPuzzleBinding)bind(component, view, R.layout.dialog_buy_puzzle);
  }
}
