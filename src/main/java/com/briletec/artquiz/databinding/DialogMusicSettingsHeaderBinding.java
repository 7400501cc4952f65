/*
 * Binding for the dialog_music_settings_header layout that exposes no view fields and no
 * variables, only the root view that ViewDataBinding keeps. The static inflate and bind overloads
 * make up its whole surface: those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which hands
 * R.layout.dialog_music_settings_header to ViewDataBinding.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class DialogMusicSettingsHeaderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the concrete subclass passes zero observed fields.
   */
  protected DialogMusicSettingsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMusicSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicSettingsHeaderBinding>inflateInternal(inflater, R.layout.dialog_music_settings_header, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicSettingsHeaderBinding>inflateInternal(inflater, R.layout.dialog_music_settings_header, null, false, component);
  }

  /**
   * The view must come from R.layout.dialog_music_settings_header, and the cast assumes the
   * returned binding is of this type.
   */
  public static DialogMusicSettingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicSettingsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMusicSettingsHeaderBinding)bind(component, view, R.layout.dialog_music_settings_header);
  }
}
