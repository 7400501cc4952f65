/*
 * Holds typed references to the views of the acq_email_component layout: a receipt switch and an
 * email text field under a LinearLayout root. Callers can inflate the layout through either
 * inflate method, both of which end in bind, or they can pass an already inflated view straight to
 * bind. bind resolves each child by ID and throws with the missing view's resource name, so a
 * layout edit that drops or renames a view fails at binding time rather than as a null later on.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqEmailComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final AcqTextFieldView emailInput;

  /**
   * The constructor is private and its only caller is bind, which has already checked that both
   * children exist.
   */
  private AcqEmailComponentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent only
    // supplies layout parameters. The addView below does the attaching, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_email_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqEmailComponentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acq_send_receipt_switch;
      SwitchCompat acqSendReceiptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.email_input;
      AcqTextFieldView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AcqEmailComponentBinding((LinearLayout) rootView, acqSendReceiptSwitch,
          emailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
