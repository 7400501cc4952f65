/*
 * Binds the acq_mir_pay_activity layout, whose CoordinatorLayout root holds a FrameLayout form
 * sheet and an included payment status form. bind resolves the sheet by id and reuses the root
 * itself as acqMirPayRoot. It then finds the status container and delegates to
 * AcqPaymentStatusFormBinding.bind, so a returned binding also covers the nested form's views.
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

public final class AcqMirPayActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout acqMirPayFormSheet;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout acqMirPayRoot;

  @NonNull
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  private AcqMirPayActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout acqMirPayFormSheet, @NonNull CoordinatorLayout acqMirPayRoot,
      @NonNull AcqPaymentStatusFormBinding acqPaymentStatus) {
    this.rootView = rootView;
    this.acqMirPayFormSheet = acqMirPayFormSheet;
    this.acqMirPayRoot = acqMirPayRoot;
    this.acqPaymentStatus = acqPaymentStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMirPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMirPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.acq_mir_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMirPayActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.acq_mir_pay_form_sheet;
      FrameLayout acqMirPayFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqMirPayFormSheet == null) {
        break missingId;
      }

      // This is the root itself cast to CoordinatorLayout, not a child lookup, so this step cannot
      // fail with a missing id. A root of another type throws ClassCastException.
      CoordinatorLayout acqMirPayRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_payment_status;
      View acqPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      // Missing children inside the status form are reported by the NullPointerException that
      // AcqPaymentStatusFormBinding.bind throws itself, not through this method's missingId path.
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      return new AcqMirPayActivityBinding((CoordinatorLayout) rootView, acqMirPayFormSheet,
          acqMirPayRoot, binding_acqPaymentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
