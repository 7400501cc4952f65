/*
 * Binds acq_fragment_payment_progress, a LinearLayout with the TextViews
 * acqCommonsheetProcessingTitle and acqCommonsheetProcessingSubtitle. Both inflate methods inflate
 * the layout and hand its root to bind, which finds the two TextViews by id and builds the
 * binding. The LCE binding also calls this bind on its progress child, so the search runs only
 * within that child.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * A viewbinding for {@code layout/acq_fragment_payment_progress.xml}.
 */
public final class AcqFragmentPaymentProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acqCommonsheetProcessingSubtitle;

  @NonNull
  public final TextView acqCommonsheetProcessingTitle;

  /**
   * Reachable only through bind, after both TextViews have been found.
   */
  private AcqFragmentPaymentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acqCommonsheetProcessingSubtitle,
      @NonNull TextView acqCommonsheetProcessingTitle) {
    this.rootView = rootView;
    this.acqCommonsheetProcessingSubtitle = acqCommonsheetProcessingSubtitle;
    this.acqCommonsheetProcessingTitle = acqCommonsheetProcessingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.acq_fragment_payment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so a tree missing both reports the subtitle's
      // id.
      id = R.id.acq_commonsheet_processing_subtitle;
      TextView acqCommonsheetProcessingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetProcessingSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_processing_title;
      TextView acqCommonsheetProcessingTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetProcessingTitle == null) {
        break missingId;
      }

      return new AcqFragmentPaymentProgressBinding((LinearLayout) rootView,
          acqCommonsheetProcessingSubtitle, acqCommonsheetProcessingTitle);
    }
    // getResourceName gives the package:type/name form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
