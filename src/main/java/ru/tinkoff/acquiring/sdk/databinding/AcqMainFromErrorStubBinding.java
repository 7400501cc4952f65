/*
 * Binds the three text views of the acq_main_from_error_stub layout (a title, a retry description
 * and a retry button) to typed final fields under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null view.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromErrorStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acqStubRetryButton;

  @NonNull
  public final TextView acqStubRetryDescription;

  @NonNull
  public final TextView acqStubTitle;

  private AcqMainFromErrorStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acqStubRetryButton, @NonNull TextView acqStubRetryDescription,
      @NonNull TextView acqStubTitle) {
    this.rootView = rootView;
    this.acqStubRetryButton = acqStubRetryButton;
    this.acqStubRetryDescription = acqStubRetryDescription;
    this.acqStubTitle = acqStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromErrorStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromErrorStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the inflater still
    // returns the layout's own root rather than parent, which is the view bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.acq_main_from_error_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromErrorStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run as button, then description, then title. If only the title is missing, the
    // first two lookups succeed, id still holds acq_stub_title at the break, and the message names
    // that id.
    missingId: {
      id = R.id.acq_stub_retry_button;
      TextView acqStubRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqStubRetryButton == null) {
        break missingId;
      }

      id = R.id.acq_stub_retry_description;
      TextView acqStubRetryDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqStubRetryDescription == null) {
        break missingId;
      }

      id = R.id.acq_stub_title;
      TextView acqStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqStubTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AcqMainFromErrorStubBinding((ConstraintLayout) rootView, acqStubRetryButton,
          acqStubRetryDescription, acqStubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
