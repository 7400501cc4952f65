/*
 * Wraps the base card activity layout, exposing its Toolbar and its FrameLayout container next to
 * the LinearLayout root. inflate creates the tree and delegates to bind. bind looks up the two
 * children in order and builds the instance only once both are found; otherwise it throws an
 * exception naming the first missing id.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * {@link ViewBinding} implementation for acq_base_card_activity.xml
 */
public final class AcqBaseCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final FrameLayout container;

  private AcqBaseCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar acqToolbar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.acqToolbar = acqToolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBaseCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBaseCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.acq_base_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBaseCardActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id being looked up when a break happens. The toolbar is checked before the
    // container, so a tree missing both reports acq_toolbar.
    missingId: {
      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a LinearLayout.
      return new AcqBaseCardActivityBinding((LinearLayout) rootView, acqToolbar, container);
    }
    // The numeric id is turned into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
