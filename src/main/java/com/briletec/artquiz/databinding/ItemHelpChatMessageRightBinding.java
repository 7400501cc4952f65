/*
 * Exposes the views of the item_help_chat_message_right layout as public final fields and holds
 * the HelpChatMessageViewModel that fills them. Every inflate and bind entry point ends in the
 * ViewDataBinding base class with this layout's id, which returns the concrete subclass that
 * implements setModel and writes model values into the views. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those and then call
 * setModel.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.HelpChatMessageViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class ItemHelpChatMessageRightBinding extends ViewDataBinding {
  @NonNull
  public final AsymmetricCardView cvAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final LinearLayoutCompat vMessage;

  /**
   * Bindable, so notifyPropertyChanged with the model variable's id reaches observers of this
   * property; it stays null until setModel is called, and getModel returns it as is.
   */
  @Bindable
  protected HelpChatMessageViewModel mModel;

  /**
   * Receives views the subclass has already located in the inflated tree; the fields are final, so
   * one binding stays tied to one view hierarchy.
   */
  protected ItemHelpChatMessageRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsymmetricCardView cvAvatar, ShapeableImageView ivAvatar, MaterialTextView tvMessage,
      MaterialTextView tvName, LinearLayoutCompat vMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.vMessage = vMessage;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setModel(@Nullable HelpChatMessageViewModel model);

  @Nullable
  public HelpChatMessageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHelpChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; the new view is returned
    // without being added to it.
    return ViewDataBinding.<ItemHelpChatMessageRightBinding>inflateInternal(inflater, R.layout.item_help_chat_message_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpChatMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element have nothing to be
    // resolved against.
    return ViewDataBinding.<ItemHelpChatMessageRightBinding>inflateInternal(inflater, R.layout.item_help_chat_message_right, null, false, component);
  }

  @NonNull
  public static ItemHelpChatMessageRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpChatMessageRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view; the result is cast
    // to this abstract type.
    return (ItemHelpChatMessageRightBinding)bind(component, view, R.layout.item_help_chat_message_right);
  }
}
