/*
 * Declares the binding type for the item_help_chat_message_left layout. It exposes the avatar
 * card, the avatar image, the message and name text views, and the message container. It also
 * holds the HelpChatMessageViewModel that a subclass applies in setModel. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, using either the default binding component
 * or a supplied one.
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

public abstract class ItemHelpChatMessageLeftBinding extends ViewDataBinding {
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
   * Only subclasses write this, inside setModel. getModel returns it and it is null until a model
   * is set.
   */
  @Bindable
  protected HelpChatMessageViewModel mModel;

  protected ItemHelpChatMessageLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsymmetricCardView cvAvatar, ShapeableImageView ivAvatar,
      MaterialTextView tvMessage, MaterialTextView tvName, LinearLayoutCompat vMessage) {
    // _localFieldCount is the number of observable-field slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.vMessage = vMessage;
  }

  public abstract void setModel(@Nullable HelpChatMessageViewModel model);

  @Nullable
  public HelpChatMessageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHelpChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, and the returned binding wraps
    // the layout root.
    return ViewDataBinding.<ItemHelpChatMessageLeftBinding>inflateInternal(inflater, R.layout.item_help_chat_message_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return ViewDataBinding.<ItemHelpChatMessageLeftBinding>inflateInternal(inflater, R.layout.item_help_chat_message_left, null, false, component);
  }

  public static ItemHelpChatMessageLeftBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpChatMessageLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_help_chat_message_left. The cast assumes that layout's binding
    // is this type.
    return (ItemHelpChatMessageLeftBinding)bind(component, view, R.layout.item_help_chat_message_left);
  }
}
