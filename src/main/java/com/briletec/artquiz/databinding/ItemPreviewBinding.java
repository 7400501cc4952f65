/*
 * Declares the binding for a preview item. It exposes public, final handles to two cards, a
 * GradientButton, several image views, several text views and three plain views, and holds a
 * PreviewViewModel that the concrete subclass applies through setModel. The views are passed in
 * once through the constructor and never reassigned. The static inflate and bind overloads load or
 * attach item_preview, using the default binding component when none is given.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.PreviewViewModel;

/**
 * Three handles, anchor, btnPlay and vShadow, are typed only as View, so callers must cast them
 * before using any method beyond View.
 */
public abstract class ItemPreviewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View anchor;
  @NonNull
  public final GradientButton btnApply;
  @NonNull
  public final AppCompatImageView btnHelp;
  @NonNull
  public final View btnPlay;
  @NonNull
  public final MaterialCardView cardMusic;
  @NonNull
  public final MaterialCardView cardPreview;
  @NonNull
  public final AppCompatImageView ivActionProgress;
  @NonNull
  public final AppCompatImageView ivApply;
  @NonNull
  public final AppCompatImageView ivMusic;
  @NonNull
  public final AppCompatImageView ivNote;
  @NonNull
  public final AppCompatImageView ivPreview;
  @NonNull
  public final AppCompatImageView ivPreviewStatic;
  @NonNull
  public final AppCompatImageView ivProgress;
  @NonNull
  public final MaterialTextView tvApplied;
  @NonNull
  public final MaterialTextView tvAuthor;
  @NonNull
  public final MaterialTextView tvMusic;
  @NonNull
  public final MaterialTextView tvName;
  @NonNull
  public final MaterialTextView tvPlay;
  @NonNull
  public final MaterialTextView tvPrice;
  @NonNull
  public final View vShadow;

  // variables
  @Bindable
  protected PreviewViewModel mModel;

  /**
   * Twenty views follow the base arguments in a fixed order, and each is stored in the field of
   * the same name. The subclass must pass them in exactly this sequence, since many share a type
   * and a swap would still compile.
   */
  protected ItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, GradientButton btnApply, AppCompatImageView btnHelp, View btnPlay,
      MaterialCardView cardMusic, MaterialCardView cardPreview, AppCompatImageView ivActionProgress,
      AppCompatImageView ivApply, AppCompatImageView ivMusic, AppCompatImageView ivNote,
      AppCompatImageView ivPreview, AppCompatImageView ivPreviewStatic,
      AppCompatImageView ivProgress, MaterialTextView tvApplied, MaterialTextView tvAuthor,
      MaterialTextView tvMusic, MaterialTextView tvName, MaterialTextView tvPlay,
      MaterialTextView tvPrice, View vShadow) {
    // _localFieldCount sizes the base class's table of observable listeners for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.btnApply = btnApply;
    this.btnHelp = btnHelp;
    this.btnPlay = btnPlay;
    this.cardMusic = cardMusic;
    this.cardPreview = cardPreview;
    this.ivActionProgress = ivActionProgress;
    this.ivApply = ivApply;
    this.ivMusic = ivMusic;
    this.ivNote = ivNote;
    this.ivPreview = ivPreview;
    this.ivPreviewStatic = ivPreviewStatic;
    this.ivProgress = ivProgress;
    this.tvApplied = tvApplied;
    this.tvAuthor = tvAuthor;
    this.tvMusic = tvMusic;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPrice = tvPrice;
    this.vShadow = vShadow;
  }

  /**
   * The concrete class implements this so it can mark its own dirty flags and request a rebind;
   * getModel only returns the stored field.
   */
  public abstract void setModel(@Nullable PreviewViewModel model);

  @Nullable
  public PreviewViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreviewBinding>inflateInternal(inflater, R.layout.item_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must add the root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemPreviewBinding>inflateInternal(inflater, R.layout.item_preview, null, false, component);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_preview, the layout id passed to the base
    // bind.
    return (ItemPreviewBinding)bind(component, view, R.layout.item_preview);
  }
}
