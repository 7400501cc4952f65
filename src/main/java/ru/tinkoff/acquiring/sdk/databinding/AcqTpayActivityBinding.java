/*
 * Gives typed access to a CoordinatorLayout-rooted screen layout that holds a payment status
 * sub-layout and a frame used as a form sheet. inflate builds the tree from acq_tpay_activity and
 * calls bind. bind finds the status child and wraps it in its own binding, then finds the frame,
 * and finally reuses the root itself for acqTpayRoot. A missing child raises an exception that
 * names its ID.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqTpayActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  @NonNull
  public final FrameLayout acqTpayFormSheet;

  /**
   * Same object as rootView; bind assigns the cast root here instead of a searched child.
   */
  @NonNull
  public final CoordinatorLayout acqTpayRoot;

  /**
   * Private, so instances exist only after bind has resolved every required view.
   */
  private AcqTpayActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AcqPaymentStatusFormBinding acqPaymentStatus,
      @NonNull FrameLayout acqTpayFormSheet, @NonNull CoordinatorLayout acqTpayRoot) {
    this.rootView = rootView;
    this.acqPaymentStatus = acqPaymentStatus;
    this.acqTpayFormSheet = acqTpayFormSheet;
    this.acqTpayRoot = acqTpayRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqTpayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqTpayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the addView call below.
    View root = inflater.inflate(R.layout.acq_tpay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqTpayActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress, so a failure on acq_tpay_form_sheet reports that name
    // after the status view has already been found and bound.
    missingId: {
      id = R.id.acq_payment_status;
      View acqPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      id = R.id.acq_tpay_form_sheet;
      FrameLayout acqTpayFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqTpayFormSheet == null) {
        break missingId;
      }

      // The root is cast only after both child lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      CoordinatorLayout acqTpayRoot = (CoordinatorLayout) rootView;

      return new AcqTpayActivityBinding((CoordinatorLayout) rootView, binding_acqPaymentStatus,
          acqTpayFormSheet, acqTpayRoot);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
