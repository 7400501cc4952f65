/*
 * Gives typed access to the single image view of the item_reward layout and to the
 * AchievementModel bound to it. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.item_reward and cast the result, so the layout's concrete subclass
 * supplies setModel, which stores the model and schedules a refresh.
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

import com.briletec.artquiz.R;
import com.briletec.artquiz.model.AchievementModel;

public abstract class ItemRewardBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the image shown in this row.
   */
  @NonNull
  public final AppCompatImageView ivReward;

  @Bindable
  protected AchievementModel mModel;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0.
   */
  protected ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReward = ivReward;
  }

  public abstract void setModel(@Nullable AchievementModel model);

  @Nullable
  public AchievementModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for item_reward, which makes the cast hold.
    return (ItemRewardBinding)ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRewardBinding)ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, null, false, component);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_reward.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRewardBinding)bind(component, view, R.layout.item_reward);
  }
}
