/*
 * Holds typed references to the thirteen views of the dialog_all_questions_block layout and offers
 * static factories that produce them. The inflate overloads without a component argument pass
 * DataBindingUtil's default component on. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and the result is returned as
 * this type. The bind overloads wrap a view that was already inflated from this layout. No
 * bindable variables are declared, so callers only read the view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;

public abstract class DialogAllQuestionsBlockBinding extends ViewDataBinding {
  @NonNull
  public final View awardAnchor;

  @NonNull
  public final FrameLayout bottomSpace;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivAward;

  @NonNull
  public final AppCompatImageView ivFirework;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final View lockAnchor;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvLockMsg;

  @NonNull
  public final MaterialTextView tvPlayAll;

  /**
   * Only a subclass can call this. Each view argument is stored in its matching final field, and
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected DialogAllQuestionsBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View awardAnchor, FrameLayout bottomSpace, AppCompatImageView btnClose,
      ConstraintLayout content, CoordinatorLayout coordinator, AppCompatImageView ivAward,
      AppCompatImageView ivFirework, AppCompatImageView ivHeader, AppCompatImageView ivLock,
      View lockAnchor, MaterialTextView tvHint, MaterialTextView tvLockMsg,
      MaterialTextView tvPlayAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardAnchor = awardAnchor;
    this.bottomSpace = bottomSpace;
    this.btnClose = btnClose;
    this.content = content;
    this.coordinator = coordinator;
    this.ivAward = ivAward;
    this.ivFirework = ivFirework;
    this.ivHeader = ivHeader;
    this.ivLock = ivLock;
    this.lockAnchor = lockAnchor;
    this.tvHint = tvHint;
    this.tvLockMsg = tvLockMsg;
    this.tvPlayAll = tvPlayAll;
  }

  @NonNull
  public static DialogAllQuestionsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument form with DataBindingUtil.getDefaultComponent().
    // attachToRoot decides whether the inflated tree is added to root or only uses it as the
    // parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAllQuestionsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAllQuestionsBlockBinding>inflateInternal(inflater, R.layout.dialog_all_questions_block, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAllQuestionsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAllQuestionsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DialogAllQuestionsBlockBinding>inflateInternal(inflater, R.layout.dialog_all_questions_block, null, false, component);
  }

  public static DialogAllQuestionsBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAllQuestionsBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_all_questions_block.
    return (DialogAllQuestionsBlockBinding)bind(component, view, R.layout.dialog_all_questions_block);
  }
}
