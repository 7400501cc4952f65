/*
 * Holds typed references to six views of the dialog_music layout and offers static factories that
 * create them, either by inflating R.layout.dialog_music or by attaching to a view that is already
 * inflated. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one, and
 * that overload hands R.layout.dialog_music to ViewDataBinding. The concrete subclass supplies the
 * view instances through the protected constructor. The class exposes no bindable variables, only
 * the view fields.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogMusicBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the subclass located; final, so it keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnPlaySample;

  @NonNull
  public final AsymmetricCardView coordinator;

  @NonNull
  public final AppCompatImageView icNote;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final MaterialTextView tvMsg;

  @NonNull
  public final MaterialTextView tvPlaySample;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the six view arguments
   * are stored as given in the final fields.
   */
  protected DialogMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPlaySample, AsymmetricCardView coordinator, AppCompatImageView icNote,
      AppCompatImageView ivHeader, MaterialTextView tvMsg, MaterialTextView tvPlaySample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaySample = btnPlaySample;
    this.coordinator = coordinator;
    this.icNote = icNote;
    this.ivHeader = ivHeader;
    this.tvMsg = tvMsg;
    this.tvPlaySample = tvPlaySample;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root, as
   * with LayoutInflater.inflate.
   */
  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicBinding>inflateInternal(inflater, R.layout.dialog_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicBinding>inflateInternal(inflater, R.layout.dialog_music, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must come from R.layout.dialog_music,
   * and the cast assumes the returned binding is of this type.
   */
  public static DialogMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMusicBinding)bind(component, view, R.layout.dialog_music);
  }
}
