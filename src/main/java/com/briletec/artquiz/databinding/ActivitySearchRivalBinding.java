/*
 * Holds typed references to the twenty views of the activity_search_rival layout together with a
 * bindable SearchRivalViewModel, and offers the static ways to obtain such a binding. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.activity_search_rival, and
 * the non-deprecated ones pass DataBindingUtil.getDefaultComponent(). bind attaches to a hierarchy
 * that was already inflated, and how the model reaches the views is left to the subclass
 * implementing setModel.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

/**
 * Abstract because setModel and the rebind logic come from a subclass, so this type only fixes the
 * view set and the model accessors.
 */
public abstract class ActivitySearchRivalBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  /**
   * A ConstraintLayout Barrier positions other views from the edges of the views it references and
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final View buttonsSpace;

  @NonNull
  public final AsymmetricCardView cardRival;

  @NonNull
  public final AsymmetricCardView cardSearch;

  @NonNull
  public final AsymmetricCardView cardUser;

  @NonNull
  public final AppCompatImageView ivBattle;

  @NonNull
  public final AppCompatImageView ivHeader1;

  @NonNull
  public final AppCompatImageView ivHeader2;

  @NonNull
  public final AppCompatImageView ivHeader3;

  @NonNull
  public final AppCompatImageView ivHeader4;

  @NonNull
  public final ShapeableImageView ivRival;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPlayerName;

  @NonNull
  public final MaterialTextView tvRivalName;

  @NonNull
  public final MaterialTextView tvSearchError;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null until setModel runs; getModel returns this field directly.
   */
  @Bindable
  protected SearchRivalViewModel mModel;

  /**
   * Takes every view already resolved from the inflated layout and stores it as given; because the
   * views are passed by position, the subclass must pass them in this parameter order.
   */
  protected ActivitySearchRivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, Barrier barrierBottom, MaterialButton btnClose, MaterialButton btnInvite,
      View buttonsSpace, AsymmetricCardView cardRival, AsymmetricCardView cardSearch,
      AsymmetricCardView cardUser, AppCompatImageView ivBattle, AppCompatImageView ivHeader1,
      AppCompatImageView ivHeader2, AppCompatImageView ivHeader3, AppCompatImageView ivHeader4,
      ShapeableImageView ivRival, ShapeableImageView ivUser, MaterialTextView tvDescription,
      MaterialTextView tvPlayerName, MaterialTextView tvRivalName, MaterialTextView tvSearchError,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.barrierBottom = barrierBottom;
    this.btnClose = btnClose;
    this.btnInvite = btnInvite;
    this.buttonsSpace = buttonsSpace;
    this.cardRival = cardRival;
    this.cardSearch = cardSearch;
    this.cardUser = cardUser;
    this.ivBattle = ivBattle;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivHeader3 = ivHeader3;
    this.ivHeader4 = ivHeader4;
    this.ivRival = ivRival;
    this.ivUser = ivUser;
    this.tvDescription = tvDescription;
    this.tvPlayerName = tvPlayerName;
    this.tvRivalName = tvRivalName;
    this.tvSearchError = tvSearchError;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable SearchRivalViewModel model);

  @Nullable
  public SearchRivalViewModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the new root view is added to root; with false, root only
   * contributes layout parameters.
   */
  @NonNull
  public static ActivitySearchRivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySearchRivalBinding)ViewDataBinding.<ActivitySearchRivalBinding>inflateInternal(inflater, R.layout.activity_search_rival, root, attachToRoot, component);
  }

  /**
   * No parent is given, so nothing is attached and no parent layout parameters are applied.
   */
  @NonNull
  public static ActivitySearchRivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySearchRivalBinding)ViewDataBinding.<ActivitySearchRivalBinding>inflateInternal(inflater, R.layout.activity_search_rival, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_search_rival layout; the binding then refers to
   * those existing views.
   */
  public static ActivitySearchRivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component replaces the default one that the one-argument bind passes in.
   */
  @Deprecated
  public static ActivitySearchRivalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchRivalBinding)bind(component, view, R.layout.activity_search_rival);
  }
}
