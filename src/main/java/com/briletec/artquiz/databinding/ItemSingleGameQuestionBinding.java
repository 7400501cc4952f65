/*
 * Declares the data-binding type for the item_single_game_question layout. It exposes the picture
 * image, the question text and a ZoomView, and it holds one SingleGameQuestionViewModel variable
 * that subclasses fill through setModel. The static inflate and bind methods pass this layout's ID
 * to ViewDataBinding and cast the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.briletec.artquiz.controls.ZoomView;
import com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel;

public abstract class ItemSingleGameQuestionBinding extends ViewDataBinding {
  /**
   * The three view fields are assigned once in the constructor from the views a subclass passes
   * in, and they never change afterwards.
   */
  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final ZoomView zoomPicture;

  @Bindable
  protected SingleGameQuestionViewModel mModel;

  /**
   * _localFieldCount sets how many observable listener slots the subclass reserves in the base
   * class.
   */
  protected ItemSingleGameQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPicture, MaterialTextView tvQuestion, ZoomView zoomPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvQuestion = tvQuestion;
    this.zoomPicture = zoomPicture;
  }

  public abstract void setModel(@Nullable SingleGameQuestionViewModel model);

  /**
   * Returns the last model set, or null before any.
   */
  @Nullable
  public SingleGameQuestionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSingleGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemSingleGameQuestionBinding>inflateInternal(inflater, R.layout.item_single_game_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleGameQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached, and the caller must add it to a container.
    return ViewDataBinding.<ItemSingleGameQuestionBinding>inflateInternal(inflater, R.layout.item_single_game_question, null, false, component);
  }

  public static ItemSingleGameQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleGameQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed along, so the view must come from item_single_game_question for the
    // cast to hold.
    return (ItemSingleGameQuestionBinding)bind(component, view, R.layout.item_single_game_question);
  }
}
