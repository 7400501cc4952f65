/*
 * Exposes eight views of the item_level layout, including two AsymmetricCardView cards, a
 * background image, three star images, a StrokeView and a level text view, and holds the
 * LevelViewModel that drives them. Each inflate and bind overload ends in ViewDataBinding with
 * this layout's id, which returns the concrete subclass that implements setModel. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(); callers inflate, then
 * call setModel so the next binding pass fills the views.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.StrokeView;
import com.briletec.artquiz.viewmodels.LevelViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemLevelBinding extends ViewDataBinding {
  @NonNull
  public final AsymmetricCardView card;

  @NonNull
  public final AsymmetricCardView cardLock;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final StrokeView ivStroke;

  @NonNull
  public final MaterialTextView tvLevel;

  /**
   * Bindable property read by getModel; it stays null until setModel is called.
   */
  @Bindable
  protected LevelViewModel mModel;

  /**
   * Views arrive already located in the inflated tree; the final fields keep this binding tied to
   * that one hierarchy.
   */
  protected ItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsymmetricCardView card, AsymmetricCardView cardLock, AppCompatImageView ivBackground,
      AppCompatImageView ivStar1, AppCompatImageView ivStar2, AppCompatImageView ivStar3,
      StrokeView ivStroke, MaterialTextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardLock = cardLock;
    this.ivBackground = ivBackground;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStroke = ivStroke;
    this.tvLevel = tvLevel;
  }

  /**
   * Implementations store the model and schedule a rebind, so view changes appear on the next
   * binding pass rather than during this call.
   */
  public abstract void setModel(@Nullable LevelViewModel model);

  @Nullable
  public LevelViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and does not receive the
    // new view.
    return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view.
    return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, null, false, component);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class to create for the view; the result is cast to this
    // abstract type.
    return (ItemLevelBinding)bind(component, view, R.layout.item_level);
  }
}
