/*
 * Holds typed references to the views of the acq_recurrent_from_activity layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that resource and
 * pass its root to bind. bind finds each required child by ID, wraps the two included sub-layouts
 * in their own binding objects, and throws if any child is absent. The resulting object keeps the
 * root and its children in final fields that never change after construction.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqRecurrentFromActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout acqMainFormRoot;

  /**
   * Built by passing the child with ID acq_payment_status to that binding's own bind, so its
   * fields reach into the included sub-layout.
   */
  @NonNull
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  @NonNull
  public final AcqCardPayComponentBinding acqRecurrentFormPay;

  @NonNull
  public final FrameLayout acqRecurrentFormPayContainer;

  @NonNull
  public final LinearLayout acqRecurrentFormSheet;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private AcqRecurrentFromActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout acqMainFormRoot, @NonNull AcqPaymentStatusFormBinding acqPaymentStatus,
      @NonNull AcqCardPayComponentBinding acqRecurrentFormPay,
      @NonNull FrameLayout acqRecurrentFormPayContainer, @NonNull LinearLayout acqRecurrentFormSheet) {
    this.rootView = rootView;
    this.acqMainFormRoot = acqMainFormRoot;
    this.acqPaymentStatus = acqPaymentStatus;
    this.acqRecurrentFormPay = acqRecurrentFormPay;
    this.acqRecurrentFormPayContainer = acqRecurrentFormPayContainer;
    this.acqRecurrentFormSheet = acqRecurrentFormSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqRecurrentFromActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqRecurrentFromActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed even though attachToRoot is false, so the inflater can derive the
    // root's layout params from it; attaching, when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.acq_recurrent_from_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqRecurrentFromActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the ID whose lookup failed; for example, a missing acq_recurrent_form_pay stops
    // there, and the container and sheet are never checked.
    missingId: {
      // A root that is not a CoordinatorLayout fails here with ClassCastException, before any
      // child lookup runs.
      CoordinatorLayout acqMainFormRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_payment_status;
      View acqPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      id = R.id.acq_recurrent_form_pay;
      View acqRecurrentFormPay = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentFormPay == null) {
        break missingId;
      }
      AcqCardPayComponentBinding binding_acqRecurrentFormPay = AcqCardPayComponentBinding.bind(acqRecurrentFormPay);

      id = R.id.acq_recurrent_form_pay_container;
      FrameLayout acqRecurrentFormPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentFormPayContainer == null) {
        break missingId;
      }

      id = R.id.acq_recurrent_form_sheet;
      LinearLayout acqRecurrentFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentFormSheet == null) {
        break missingId;
      }

      return new AcqRecurrentFromActivityBinding((CoordinatorLayout) rootView, acqMainFormRoot,
          binding_acqPaymentStatus, binding_acqRecurrentFormPay, acqRecurrentFormPayContainer,
          acqRecurrentFormSheet);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
