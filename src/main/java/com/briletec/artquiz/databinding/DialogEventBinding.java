/*
 * Exposes the views of the dialog_event layout as typed fields and holds the EventViewModel that
 * fills them. Callers get an instance from inflate, which creates the view tree from the layout,
 * or from bind, which wraps a tree already inflated from it. Both resolve to the concrete subclass
 * through the data binding library, and that subclass supplies setModel. Once a model is set, its
 * values are copied into these views on the next binding pass.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.EventViewModel;
import com.briletec.ui.controls.ProgressView;

public abstract class DialogEventBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final GradientButton btnSave;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final AppCompatImageView ivFaberges;

  @NonNull
  public final AppCompatImageView ivRating;

  @NonNull
  public final AppCompatImageView ivTriangles;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ConstraintLayout shadow;

  @NonNull
  public final MaterialTextView tvFaberge;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final MaterialTextView tvNewFaberge;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only the subclass's setModel writes this, and getModel returns it unchanged, so it stays null
   * until a model is assigned.
   */
  @Bindable
  protected EventViewModel mModel;

  /**
   * Receives each view after the subclass has found it in the inflated tree, along with the number
   * of observed fields, which is zero in the subclass. The base constructor registers the root and
   * component before the view fields are assigned.
   */
  protected DialogEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, MaterialButton btnClose, MaterialButton btnOk, GradientButton btnSave,
      MaterialCardView cardView, AppCompatImageView ivFaberge, AppCompatImageView ivFaberges,
      AppCompatImageView ivRating, AppCompatImageView ivTriangles, ProgressView progressView,
      ConstraintLayout shadow, MaterialTextView tvFaberge, AppCompatTextView tvMessage,
      MaterialTextView tvNewFaberge, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.ivFaberge = ivFaberge;
    this.ivFaberges = ivFaberges;
    this.ivRating = ivRating;
    this.ivTriangles = ivTriangles;
    this.progressView = progressView;
    this.shadow = shadow;
    this.tvFaberge = tvFaberge;
    this.tvMessage = tvMessage;
    this.tvNewFaberge = tvNewFaberge;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable EventViewModel model);

  @Nullable
  public EventViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters; with true the inflated tree is added to it.
   */
  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEventBinding>inflateInternal(inflater, R.layout.dialog_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against a
   * container until the caller adds the view itself.
   */
  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEventBinding>inflateInternal(inflater, R.layout.dialog_event, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_event instead of creating a new tree; the overload
   * below casts the result to this type.
   */
  @NonNull
  public static DialogEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEventBinding)bind(component, view, R.layout.dialog_event);
  }
}
