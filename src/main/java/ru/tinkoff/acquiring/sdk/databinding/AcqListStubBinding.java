/*
 * Binds the acq_list_stub layout, a ConstraintLayout holding an image, a title, a subtitle and a
 * retry text view. Either inflate overload produces the root and passes it to bind. bind resolves
 * the four children in order and throws a NullPointerException with the resource name of the first
 * absent one. Callers then set content and listeners through the public fields.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * Error list stub
 */
public final class AcqListStubBinding implements ViewBinding {
  /**
   * Returned by getRoot; also the view a caller adds to its hierarchy when attachToParent is
   * false.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acqStubImg;

  @NonNull
  public final TextView acqStubRetryButton;

  @NonNull
  public final TextView acqStubSubtitle;

  @NonNull
  public final TextView acqStubTitle;

  private AcqListStubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acqStubImg,
      @NonNull TextView acqStubRetryButton, @NonNull TextView acqStubSubtitle,
      @NonNull TextView acqStubTitle) {
    this.rootView = rootView;
    this.acqStubImg = acqStubImg;
    this.acqStubRetryButton = acqStubRetryButton;
    this.acqStubSubtitle = acqStubSubtitle;
    this.acqStubTitle = acqStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached stub; the caller decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching is done only by the explicit addView below.
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.acq_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqListStubBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.acq_stub_img;
      ImageView acqStubImg = ViewBindings.findChildViewById(rootView, id);
      if (acqStubImg == null) {
        break missingId;
      }

      id = R.id.acq_stub_retry_button;
      TextView acqStubRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqStubRetryButton == null) {
        break missingId;
      }

      id = R.id.acq_stub_subtitle;
      TextView acqStubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (acqStubSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_stub_title;
      TextView acqStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqStubTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another type throws a
      // ClassCastException here.
      return new AcqListStubBinding((ConstraintLayout) rootView, acqStubImg, acqStubRetryButton,
          acqStubSubtitle, acqStubTitle);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
