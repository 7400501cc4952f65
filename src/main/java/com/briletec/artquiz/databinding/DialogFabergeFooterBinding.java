/*
 * Exposes the two views of the dialog_faberge_footer layout, a coordinator and a recycler view, as
 * typed fields, and declares no model. Instances come from inflate, which creates the tree from
 * the layout, or from bind, which wraps a tree already inflated from it. Both return the concrete
 * subclass chosen by the data binding library.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.artquiz.R;

public abstract class DialogFabergeFooterBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Assigns the views found by the subclass after the base constructor registers the root.
   */
  protected DialogFabergeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.rvItems = rvItems;
  }

  @NonNull
  public static DialogFabergeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabergeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFabergeFooterBinding>inflateInternal(inflater, R.layout.dialog_faberge_footer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static DialogFabergeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabergeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFabergeFooterBinding>inflateInternal(inflater, R.layout.dialog_faberge_footer, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload takes an explicit one and casts the result
   * to this type.
   */
  @NonNull
  public static DialogFabergeFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabergeFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFabergeFooterBinding)bind(component, view, R.layout.dialog_faberge_footer);
  }
}
