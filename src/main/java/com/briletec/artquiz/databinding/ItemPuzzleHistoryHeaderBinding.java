/*
 * Base binding for the puzzle history header layout, which declares no views and no variables. It
 * adds only the static inflate and bind entry points, each of which ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_puzzle_history_header. The overloads without a
 * component use DataBindingUtil's default.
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

public abstract class ItemPuzzleHistoryHeaderBinding extends ViewDataBinding {
  protected ItemPuzzleHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemPuzzleHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_puzzle_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPuzzleHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPuzzleHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_puzzle_history_header, null, false, component);
  }

  public static ItemPuzzleHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPuzzleHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ItemPuzzleHistoryHeaderBinding)bind(component, view, R.layout.item_puzzle_history_header);
  }
}
