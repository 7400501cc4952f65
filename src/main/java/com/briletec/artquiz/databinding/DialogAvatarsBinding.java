/*
 * Exposes the views of the dialog_avatars layout together with an AvatarsViewModel variable.
 * setModel is abstract so the implementing class can record a dirty flag and schedule a rebind.
 * getModel returns the stored mModel, which stays null until a model is set. The static inflate
 * and bind factories all use this layout's resource id, and those without a component argument
 * fall back to DataBindingUtil's default component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.AvatarsViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogAvatarsBinding extends ViewDataBinding {
  @NonNull
  public final AsymmetricCardView appbar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AvatarsViewModel mModel;

  protected DialogAvatarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsymmetricCardView appbar, ConstraintLayout content, AppCompatImageView progress,
      RecyclerView rvItems, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.progress = progress;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and request a rebind. The views change on a later
   * executeBindings pass, not inside this call.
   */
  public abstract void setModel(@Nullable AvatarsViewModel model);

  @Nullable
  public AvatarsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAvatarsBinding>inflateInternal(inflater, R.layout.dialog_avatars, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<DialogAvatarsBinding>inflateInternal(inflater, R.layout.dialog_avatars, null, false, component);
  }

  public static DialogAvatarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvatarsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_avatars.
    return (DialogAvatarsBinding)bind(component, view, R.layout.dialog_avatars);
  }
}
