/*
 * Binds the acq_payment_status_form layout: a LinearLayout root with a status icon, a title, a
 * subtitle, a circular progress indicator and two LoaderButtons. Besides its own inflate path,
 * AcqMirPayActivityBinding.bind calls this bind on an included view, so the view passed in there
 * must be the LinearLayout root of this form. bind fetches the six children in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * missing id.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqPaymentStatusFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqPaymentStatusFormIcon;

  /**
   * Both the main and the second LoaderButton are required; a layout that drops either one makes
   * bind throw.
   */
  @NonNull
  public final LoaderButton acqPaymentStatusFormMainButton;

  @NonNull
  public final LoaderButton acqPaymentStatusFormSecondButton;

  @NonNull
  public final TextView acqPaymentStatusFormSubtitle;

  @NonNull
  public final TextView acqPaymentStatusFormTitle;

  @NonNull
  public final CircularProgressIndicator acqPaymentStatusFormmProgress;

  private AcqPaymentStatusFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqPaymentStatusFormIcon,
      @NonNull LoaderButton acqPaymentStatusFormMainButton,
      @NonNull LoaderButton acqPaymentStatusFormSecondButton,
      @NonNull TextView acqPaymentStatusFormSubtitle, @NonNull TextView acqPaymentStatusFormTitle,
      @NonNull CircularProgressIndicator acqPaymentStatusFormmProgress) {
    this.rootView = rootView;
    this.acqPaymentStatusFormIcon = acqPaymentStatusFormIcon;
    this.acqPaymentStatusFormMainButton = acqPaymentStatusFormMainButton;
    this.acqPaymentStatusFormSecondButton = acqPaymentStatusFormSecondButton;
    this.acqPaymentStatusFormSubtitle = acqPaymentStatusFormSubtitle;
    this.acqPaymentStatusFormTitle = acqPaymentStatusFormTitle;
    this.acqPaymentStatusFormmProgress = acqPaymentStatusFormmProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqPaymentStatusFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqPaymentStatusFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the form's own root rather than parent, which is
    // what bind casts to LinearLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.acq_payment_status_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqPaymentStatusFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is icon, main button, second button, subtitle, title, progress. If both the
    // subtitle and the progress indicator are missing, the block exits at the subtitle and only
    // its id appears in the message. The progress id is reported only once the subtitle is
    // present.
    missingId: {
      id = R.id.acq_payment_status_form_icon;
      ImageView acqPaymentStatusFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatusFormIcon == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_main_button;
      LoaderButton acqPaymentStatusFormMainButton = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatusFormMainButton == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_second_button;
      LoaderButton acqPaymentStatusFormSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatusFormSecondButton == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_subtitle;
      TextView acqPaymentStatusFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatusFormSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_title;
      TextView acqPaymentStatusFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatusFormTitle == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_formm_progress;
      CircularProgressIndicator acqPaymentStatusFormmProgress = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatusFormmProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. When this is called from
      // AcqMirPayActivityBinding, that root is the view found under acq_payment_status.
      return new AcqPaymentStatusFormBinding((LinearLayout) rootView, acqPaymentStatusFormIcon,
          acqPaymentStatusFormMainButton, acqPaymentStatusFormSecondButton,
          acqPaymentStatusFormSubtitle, acqPaymentStatusFormTitle, acqPaymentStatusFormmProgress);
    }
    // The message uses the full resource name from getResourceName, so it identifies which
    // required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
