/*
 * Binds the acq_main_form_secondary_button layout, a ConstraintLayout row with a name, a subtitle,
 * a payment type icon and a navigation icon. The inflate overloads create the row and pass it to
 * bind. bind resolves the four children in that order and throws a NullPointerException naming the
 * first one missing. Callers fill the row through the public fields.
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
 * Secondary button for user
 */
public final class AcqMainFormSecondaryButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use its layout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final ImageView paymentTypeIcon;

  /**
   * A second ImageView, separate from paymentTypeIcon; the two are told apart only by their ids.
   */
  @NonNull
  public final ImageView paymentTypeNavIcon;

  private AcqMainFormSecondaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentName, @NonNull TextView paymentSubtitle,
      @NonNull ImageView paymentTypeIcon, @NonNull ImageView paymentTypeNavIcon) {
    this.rootView = rootView;
    this.paymentName = paymentName;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeNavIcon = paymentTypeNavIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row whose layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_main_form_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked name, subtitle, type icon, nav icon; if several are missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.paymentSubtitle;
      TextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentTypeIcon;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.paymentTypeNavIcon;
      ImageView paymentTypeNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeNavIcon == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type fails with a
      // ClassCastException.
      return new AcqMainFormSecondaryButtonBinding((ConstraintLayout) rootView, paymentName,
          paymentSubtitle, paymentTypeIcon, paymentTypeNavIcon);
    }
    // getResourceName gives the package-qualified entry name for the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
