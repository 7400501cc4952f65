/*
 * Declares the views of the my-question item layout and its MyQuestionViewModel slot, with static
 * factories that inflate R.layout.item_my_question or bind a view already inflated from it. A
 * concrete subclass fills the final view fields through the protected constructor and supplies
 * setModel. Each non-deprecated factory forwards to its deprecated counterpart with
 * DataBindingUtil's default component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.MyQuestionViewModel;

public abstract class ItemMyQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final MaterialTextView tvDifficulty;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the model last given to setModel; getModel returns it unchanged, and it is null before
   * any model is set.
   */
  @Bindable
  protected MyQuestionViewModel mModel;

  /**
   * Each view reference is stored once in a final field. _localFieldCount is passed to the base
   * class as the number of observable fields it tracks.
   */
  protected ItemMyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ShapeableImageView ivPicture, MaterialTextView tvDifficulty,
      AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivPicture = ivPicture;
    this.tvDifficulty = tvDifficulty;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation shown stores the model and requests a rebind, so the views update on the
   * next bindings pass rather than at once.
   */
  public abstract void setModel(@Nullable MyQuestionViewModel model);

  @Nullable
  public MyQuestionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view joins root depends on attachToRoot, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemMyQuestionBinding>inflateInternal(inflater, R.layout.item_my_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is never attached and its XML layout params are not
    // applied.
    return ViewDataBinding.<ItemMyQuestionBinding>inflateInternal(inflater, R.layout.item_my_question, null, false, component);
  }

  @NonNull
  public static ItemMyQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_question.
    return (ItemMyQuestionBinding)bind(component, view, R.layout.item_my_question);
  }
}
