package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for item_user_cursor: the player's avatar drawn as the cursor on the puzzle history path.
 */
public abstract class ItemUserCursorBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  @Bindable
  protected android.graphics.drawable.Drawable mAvatar;

  protected ItemUserCursorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }

  public abstract void setAvatar(@Nullable android.graphics.drawable.Drawable avatar);

  @Nullable
  public android.graphics.drawable.Drawable getAvatar() {
    return mAvatar;
  }

  @NonNull
  public static ItemUserCursorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCursorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserCursorBinding>inflateInternal(inflater, R.layout.item_user_cursor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserCursorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCursorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserCursorBinding>inflateInternal(inflater, R.layout.item_user_cursor, null, false, component);
  }

  public static ItemUserCursorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserCursorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserCursorBinding)bind(component, view, R.layout.item_user_cursor);
  }
}
