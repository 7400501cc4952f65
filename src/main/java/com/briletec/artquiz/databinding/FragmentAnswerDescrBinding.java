/*
 * Gives typed access to the sixteen views of the fragment_answer_descr layout and holds an
 * AnswerDescrViewModel for it. The static inflate and bind overloads create a binding for that
 * layout or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A subclass hands the views to the
 * protected constructor and implements setModel. getModel only reads mModel, so it returns
 * whatever setModel stored there.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.AnswerDescrViewModel;

public abstract class FragmentAnswerDescrBinding extends ViewDataBinding {
  /**
   * anchor, bottomAnchor, contentAnchor, vBackground and vBottom are typed as plain View, so only
   * View methods are reachable through them.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final FrameLayout bottomPadding;

  @NonNull
  public final GradientButton btnContinue;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View contentAnchor;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * scrollView is declared as a FrameLayout, so callers get only FrameLayout methods through this
   * field.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final MaterialTextView tvAuthor;

  @NonNull
  public final MaterialTextView tvDates;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBottom;

  @Bindable
  protected AnswerDescrViewModel mModel;

  /**
   * The views arrive in field order. Several parameters share a type (four MaterialTextView, five
   * View), so a caller that swaps two of them still compiles but binds the wrong view.
   */
  protected FragmentAnswerDescrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, View bottomAnchor, FrameLayout bottomPadding, GradientButton btnContinue,
      ConstraintLayout content, View contentAnchor, ConstraintLayout dialog,
      AppCompatImageView ivAuthor, AppCompatImageView ivIcon, FrameLayout scrollView,
      MaterialTextView tvAuthor, MaterialTextView tvDates, MaterialTextView tvDescr,
      MaterialTextView tvTitle, View vBackground, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.bottomAnchor = bottomAnchor;
    this.bottomPadding = bottomPadding;
    this.btnContinue = btnContinue;
    this.content = content;
    this.contentAnchor = contentAnchor;
    this.dialog = dialog;
    this.ivAuthor = ivAuthor;
    this.ivIcon = ivIcon;
    this.scrollView = scrollView;
    this.tvAuthor = tvAuthor;
    this.tvDates = tvDates;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vBottom = vBottom;
  }

  /**
   * The base class only declares this method. An implementation is expected to store the value in
   * mModel, which is the field getModel reads.
   */
  public abstract void setModel(@Nullable AnswerDescrViewModel model);

  @Nullable
  public AnswerDescrViewModel getModel() {
    // Returns null until a model has been stored.
    return mModel;
  }

  @NonNull
  public static FragmentAnswerDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the layout is also added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerDescrBinding>inflateInternal(inflater, R.layout.fragment_answer_descr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerDescrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout params, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<FragmentAnswerDescrBinding>inflateInternal(inflater, R.layout.fragment_answer_descr, null, false, component);
  }

  public static FragmentAnswerDescrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerDescrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.fragment_answer_descr.
    return (FragmentAnswerDescrBinding)bind(component, view, R.layout.fragment_answer_descr);
  }
}
