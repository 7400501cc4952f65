package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for dialog_download_footer with only the root coordinator and no variables.
 */
public abstract class DialogDownloadFooterBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  protected DialogDownloadFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    // The coordinator is the layout root, slot 0 of the mapped bindings.
    this.coordinator = coordinator;
  }

  @NonNull
  public static DialogDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to avoid passing null.
   */
  @NonNull
  @Deprecated
  public static DialogDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component passed as Object; inflateInternal inflates dialog_download_footer with it.
    return ViewDataBinding.<DialogDownloadFooterBinding>inflateInternal(inflater, R.layout.dialog_download_footer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #inflate(LayoutInflater)} to avoid passing null.
   */
  @NonNull
  @Deprecated
  public static DialogDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the caller must add the returned view.
    return ViewDataBinding.<DialogDownloadFooterBinding>inflateInternal(inflater, R.layout.dialog_download_footer, null, false, component);
  }

  public static DialogDownloadFooterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #bind(View)} to avoid passing null.
   */
  @Deprecated
  public static DialogDownloadFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of dialog_download_footer for the cast to hold.
    return (DialogDownloadFooterBinding)bind(component, view, R.layout.dialog_download_footer);
  }
}
