package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Binding for dialog_buy_puzzle_header; it exposes no view fields and no variables, so it only
 * inflates or binds that layout.
 */
public abstract class DialogBuyPuzzleHeaderBinding extends ViewDataBinding {
  protected DialogBuyPuzzleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBuyPuzzleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to avoid passing null.
   */
  @NonNull
  @Deprecated
  public static DialogBuyPuzzleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component travels as Object; inflateInternal resolves the layout by this resource id.
    return ViewDataBinding.<DialogBuyPuzzleHeaderBinding>inflateInternal(inflater, R.layout.dialog_buy_puzzle_header, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyPuzzleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params of the root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #inflate(LayoutInflater)} to avoid passing null.
   */
  @NonNull
  @Deprecated
  public static DialogBuyPuzzleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the returned view is detached and the caller adds it.
    return ViewDataBinding.<DialogBuyPuzzleHeaderBinding>inflateInternal(inflater, R.layout.dialog_buy_puzzle_header, null, false, component);
  }

  public static DialogBuyPuzzleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You probably want to call
   * {@link #bind(View)} to avoid passing null.
   */
  @Deprecated
  public static DialogBuyPuzzleHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_buy_puzzle_header layout; the cast assumes bind
    // returns this class for that id.
    return (DialogBuyPuzzleHeaderBinding)bind(component, view, R.layout.dialog_buy_puzzle_header);
  }
}
