/*
 * Holds typed references to the views of the dialog_help_chat layout and the HelpChatViewModel
 * they display, and offers static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_help_chat, while bind wraps a view tree
 * that is already inflated. setModel is left to the concrete subclass, which decides how model
 * values reach the views. Callers obtain an instance first and then call setModel, because until
 * then getModel returns null and the views have no data.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.HelpChatViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogHelpChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final MaterialCheckBox cbDoNotShow;

  @NonNull
  public final AsymmetricCardView content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final FrameLayout statusSpace;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Read by getModel. The subclass writes this field in setModel, which also marks it dirty and
   * requests a rebind, so assigning the field alone would leave the views showing old values.
   */
  @Bindable
  protected HelpChatViewModel mModel;

  /**
   * Receives views that the subclass has already located, and stores them in final fields.
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected DialogHelpChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatButton btnStart, MaterialCheckBox cbDoNotShow,
      AsymmetricCardView content, CoordinatorLayout coordinator, FrameLayout frameClose,
      ConstraintLayout headerContent, AppCompatImageView ivHeader, RecyclerView rvItems,
      FrameLayout statusSpace, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.cbDoNotShow = cbDoNotShow;
    this.content = content;
    this.coordinator = coordinator;
    this.frameClose = frameClose;
    this.headerContent = headerContent;
    this.ivHeader = ivHeader;
    this.rvItems = rvItems;
    this.statusSpace = statusSpace;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable HelpChatViewModel model);

  @Nullable
  public HelpChatViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogHelpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil. When attachToRoot is true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpChatBinding>inflateInternal(inflater, R.layout.dialog_help_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHelpChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and the root element's layout params
    // are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHelpChatBinding>inflateInternal(inflater, R.layout.dialog_help_chat, null, false, component);
  }

  public static DialogHelpChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets the library resolve the binding for R.layout.dialog_help_chat on this view, then casts
    // the result to this type.
    return (DialogHelpChatBinding)bind(component, view, R.layout.dialog_help_chat);
  }
}
