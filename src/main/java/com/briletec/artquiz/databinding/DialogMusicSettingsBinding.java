/*
 * Typed access to the dialog_music_settings layout: six view fields plus one bindable variable, a
 * MusicSettingsViewModel kept in mModel. The static inflate and bind overloads create the binding
 * or attach it to an existing view; those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their counterpart, which hands
 * R.layout.dialog_music_settings to ViewDataBinding. The getter only returns mModel, while writes
 * go through the abstract setModel, which the concrete subclass implements so that the change also
 * marks the binding dirty and schedules a rebind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.MusicSettingsViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogMusicSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final AsymmetricCardView coordinator;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final SwitchMaterial swPuzzleMusic;

  @NonNull
  public final MaterialTextView tvMsg;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected MusicSettingsViewModel mModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are stored as
   * given.
   */
  protected DialogMusicSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, AsymmetricCardView coordinator, AppCompatImageView ivHeader,
      SwitchMaterial swPuzzleMusic, MaterialTextView tvMsg, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.coordinator = coordinator;
    this.ivHeader = ivHeader;
    this.swPuzzleMusic = swPuzzleMusic;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public MusicSettingsViewModel getModel() {
    // Null until setModel is called with a value.
    return mModel;
  }

  /**
   * Accepts null; the concrete subclass then leaves swPuzzleMusic unchecked.
   */
  public abstract void setModel(@Nullable MusicSettingsViewModel model);

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static DialogMusicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicSettingsBinding>inflateInternal(inflater, R.layout.dialog_music_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogMusicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicSettingsBinding>inflateInternal(inflater, R.layout.dialog_music_settings, null, false, component);
  }

  /**
   * The view must come from R.layout.dialog_music_settings, and the cast assumes the returned
   * binding is of this type.
   */
  public static DialogMusicSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMusicSettingsBinding)bind(component, view, R.layout.dialog_music_settings);
  }
}
