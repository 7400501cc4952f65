/*
 * Binds the acq_main_from_activity layout, a CoordinatorLayout whose root holds the amount and
 * description texts, content and flipper containers, a scroll sheet, and five nested sections.
 * Those sections are the card pay component, shimmer loader, primary button component, secondary
 * block, error stub and payment status form. bind walks these ids in a fixed order. For each
 * nested section it calls that section's own bind, so a missing view deep inside a section also
 * aborts the whole binding with an exception. The resulting object gives one typed entry point to
 * every part of the screen.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromActivityBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; acqMainFormRoot below refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields typed as bindings wrap included sections; their views are reached through the nested
   * binding rather than directly.
   */
  @NonNull
  public final AcqCardPayComponentBinding acqMainCardPay;

  @NonNull
  public final TextView acqMainFormAmount;

  @NonNull
  public final LinearLayout acqMainFormContent;

  @NonNull
  public final TextView acqMainFormDescription;

  @NonNull
  public final LinearLayout acqMainFormFlipper;

  @NonNull
  public final AcqMainFromShimmerBinding acqMainFormLoader;

  @NonNull
  public final AcqMainFormPrimaryButtonComponentBinding acqMainFormPrimaryButton;

  /**
   * Not looked up by id: it is set from the root itself, so it always equals getRoot.
   */
  @NonNull
  public final CoordinatorLayout acqMainFormRoot;

  @NonNull
  public final AcqMainFormSecondaryBlockBinding acqMainFormSecondaryButton;

  @NonNull
  public final NestedScrollView acqMainFormSheet;

  @NonNull
  public final AcqMainFromErrorStubBinding acqMainFromErrorStub;

  @NonNull
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  private AcqMainFromActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AcqCardPayComponentBinding acqMainCardPay, @NonNull TextView acqMainFormAmount,
      @NonNull LinearLayout acqMainFormContent, @NonNull TextView acqMainFormDescription,
      @NonNull LinearLayout acqMainFormFlipper, @NonNull AcqMainFromShimmerBinding acqMainFormLoader,
      @NonNull AcqMainFormPrimaryButtonComponentBinding acqMainFormPrimaryButton,
      @NonNull CoordinatorLayout acqMainFormRoot,
      @NonNull AcqMainFormSecondaryBlockBinding acqMainFormSecondaryButton,
      @NonNull NestedScrollView acqMainFormSheet,
      @NonNull AcqMainFromErrorStubBinding acqMainFromErrorStub,
      @NonNull AcqPaymentStatusFormBinding acqPaymentStatus) {
    this.rootView = rootView;
    this.acqMainCardPay = acqMainCardPay;
    this.acqMainFormAmount = acqMainFormAmount;
    this.acqMainFormContent = acqMainFormContent;
    this.acqMainFormDescription = acqMainFormDescription;
    this.acqMainFormFlipper = acqMainFormFlipper;
    this.acqMainFormLoader = acqMainFormLoader;
    this.acqMainFormPrimaryButton = acqMainFormPrimaryButton;
    this.acqMainFormRoot = acqMainFormRoot;
    this.acqMainFormSecondaryButton = acqMainFormSecondaryButton;
    this.acqMainFormSheet = acqMainFormSheet;
    this.acqMainFromErrorStub = acqMainFromErrorStub;
    this.acqPaymentStatus = acqPaymentStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached screen hierarchy, as used when the result of getRoot is passed to an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below does the attaching, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.acq_main_from_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the first missing view in this
    // order.
    missingId: {
      id = R.id.acq_main_card_pay;
      View acqMainCardPay = ViewBindings.findChildViewById(rootView, id);
      if (acqMainCardPay == null) {
        break missingId;
      }
      // The nested bind is called right after its view is found, so its own missing-view exception
      // can be thrown before the later top-level views are checked.
      AcqCardPayComponentBinding binding_acqMainCardPay = AcqCardPayComponentBinding.bind(acqMainCardPay);

      id = R.id.acq_main_form_amount;
      TextView acqMainFormAmount = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormAmount == null) {
        break missingId;
      }

      id = R.id.acq_main_form_content;
      LinearLayout acqMainFormContent = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormContent == null) {
        break missingId;
      }

      id = R.id.acq_main_form_description;
      TextView acqMainFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormDescription == null) {
        break missingId;
      }

      id = R.id.acq_main_form_flipper;
      LinearLayout acqMainFormFlipper = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormFlipper == null) {
        break missingId;
      }

      id = R.id.acq_main_form_loader;
      View acqMainFormLoader = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormLoader == null) {
        break missingId;
      }
      // Wraps the loader view with AcqMainFromShimmerBinding; its exceptions pass through
      // unchanged.
      AcqMainFromShimmerBinding binding_acqMainFormLoader = AcqMainFromShimmerBinding.bind(acqMainFormLoader);

      id = R.id.acq_main_form_primary_button;
      View acqMainFormPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormPrimaryButton == null) {
        break missingId;
      }
      // Delegates to AcqMainFormPrimaryButtonComponentBinding.bind, which in turn binds the
      // primary button inside it, so failures can come from two levels down.
      AcqMainFormPrimaryButtonComponentBinding binding_acqMainFormPrimaryButton = AcqMainFormPrimaryButtonComponentBinding.bind(acqMainFormPrimaryButton);

      // findChildViewById searches only below the root, so the root itself is taken by a cast
      // instead of an id lookup.
      CoordinatorLayout acqMainFormRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_main_form_secondary_button;
      View acqMainFormSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormSecondaryButton == null) {
        break missingId;
      }
      // The view with id acq_main_form_secondary_button is bound as a secondary block, so it must
      // hold a RecyclerView with id secondaryList.
      AcqMainFormSecondaryBlockBinding binding_acqMainFormSecondaryButton = AcqMainFormSecondaryBlockBinding.bind(acqMainFormSecondaryButton);

      id = R.id.acq_main_form_sheet;
      NestedScrollView acqMainFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormSheet == null) {
        break missingId;
      }

      id = R.id.acq_main_from_error_stub;
      View acqMainFromErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFromErrorStub == null) {
        break missingId;
      }
      // Wraps the error stub view with AcqMainFromErrorStubBinding; a failure there is not caught
      // here.
      AcqMainFromErrorStubBinding binding_acqMainFromErrorStub = AcqMainFromErrorStubBinding.bind(acqMainFromErrorStub);

      id = R.id.acq_payment_status;
      View acqPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      // All twelve parts are found by now; the root cast repeats the earlier one, so both fields
      // hold the same view.
      return new AcqMainFromActivityBinding((CoordinatorLayout) rootView, binding_acqMainCardPay,
          acqMainFormAmount, acqMainFormContent, acqMainFormDescription, acqMainFormFlipper,
          binding_acqMainFormLoader, binding_acqMainFormPrimaryButton, acqMainFormRoot,
          binding_acqMainFormSecondaryButton, acqMainFormSheet, binding_acqMainFromErrorStub,
          binding_acqPaymentStatus);
    }
    // Reached only through a break, so id names a top-level view of this layout. Missing views
    // inside nested sections fail inside their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
