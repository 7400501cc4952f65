/*
 * Holds typed references to the attach-card screen's toolbar and fragment container, rooted at a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks each required view up in order and builds the holder only when all are found.
 * The first missing view ends the lookup with a NullPointerException naming its resource.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqActivityAttachCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView acqActivityFlContainer;

  @NonNull
  public final Toolbar acqToolbar;

  private AcqActivityAttachCardBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView acqActivityFlContainer, @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqActivityFlContainer = acqActivityFlContainer;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityAttachCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityAttachCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done separately below, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.acq_activity_attach_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityAttachCardBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block reports exactly the view that was
    // not found.
    missingId: {
      id = R.id.acq_activity_fl_container;
      FragmentContainerView acqActivityFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityFlContainer == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcqActivityAttachCardBinding((LinearLayout) rootView, acqActivityFlContainer,
          acqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
