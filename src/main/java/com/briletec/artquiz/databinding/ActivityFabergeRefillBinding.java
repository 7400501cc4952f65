/*
 * Declares the abstract binding for the activity_faberge_refill layout. It holds final references
 * to four of its views, which a subclass constructor supplies. Its static factories either inflate
 * that layout or bind an existing view, using the default DataBindingComponent unless one is
 * passed.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;

public abstract class ActivityFabergeRefillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final MaterialTextView tvCount;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view reference is
   * assigned once here and never changes.
   */
  protected ActivityFabergeRefillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, CoordinatorLayout coordinator, AppCompatImageView ivAnim,
      MaterialTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.coordinator = coordinator;
    this.ivAnim = ivAnim;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityFabergeRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFabergeRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, and attachToRoot decides whether the result
    // is also added to root.
    return ViewDataBinding.<ActivityFabergeRefillBinding>inflateInternal(inflater, R.layout.activity_faberge_refill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFabergeRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFabergeRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityFabergeRefillBinding>inflateInternal(inflater, R.layout.activity_faberge_refill, null, false, component);
  }

  public static ActivityFabergeRefillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFabergeRefillBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout's id from the base class and narrows it to this
    // type.
    return (ActivityFabergeRefillBinding)bind(component, view, R.layout.activity_faberge_refill);
  }
}
