/*
 * Binds the acq_payment_by_card_new_activity layout. Its LinearLayout root holds a chosen-card
 * section, a pay LoaderButton, a receipt switch, a toolbar and two fragment containers for card
 * data and email input. bind looks up the children in a fixed order, wraps the chosen-card view in
 * its own AcqLayoutChoosenCardBinding, and reuses the root as acqPaymentByCardRoot. A missing
 * required child ends in a NullPointerException naming its id; a returned binding has every field
 * non-null.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqPaymentByCardNewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding over the chosen-card view, not the view itself; the container view is
   * reached through its getRoot().
   */
  @NonNull
  public final AcqLayoutChoosenCardBinding acqChosenCard;

  @NonNull
  public final LoaderButton acqPayBtn;

  @NonNull
  public final LinearLayout acqPaymentByCardRoot;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final Toolbar acqToolbar;

  /**
   * This binding holds only the container views; nothing in this class attaches a fragment to
   * them.
   */
  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  @NonNull
  public final FragmentContainerView fragmentEmailInput;

  private AcqPaymentByCardNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding acqChosenCard, @NonNull LoaderButton acqPayBtn,
      @NonNull LinearLayout acqPaymentByCardRoot, @NonNull SwitchCompat acqSendReceiptSwitch,
      @NonNull Toolbar acqToolbar, @NonNull FragmentContainerView fragmentCardDataInput,
      @NonNull FragmentContainerView fragmentEmailInput) {
    this.rootView = rootView;
    this.acqChosenCard = acqChosenCard;
    this.acqPayBtn = acqPayBtn;
    this.acqPaymentByCardRoot = acqPaymentByCardRoot;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.acqToolbar = acqToolbar;
    this.fragmentCardDataInput = fragmentCardDataInput;
    this.fragmentEmailInput = fragmentEmailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqPaymentByCardNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqPaymentByCardNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root that bind expects, not
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.acq_payment_by_card_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqPaymentByCardNewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in this order: chosen card, pay button, receipt switch, toolbar, card data
    // input, email input. With only the toolbar missing, the thrown message names acq_toolbar.
    missingId: {
      id = R.id.acq_chosen_card;
      View acqChosenCard = ViewBindings.findChildViewById(rootView, id);
      if (acqChosenCard == null) {
        break missingId;
      }
      // This runs before the pay button lookup, so any failure inside the nested bind surfaces
      // ahead of a later missing id in this method.
      AcqLayoutChoosenCardBinding binding_acqChosenCard = AcqLayoutChoosenCardBinding.bind(acqChosenCard);

      id = R.id.acq_pay_btn;
      LoaderButton acqPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (acqPayBtn == null) {
        break missingId;
      }

      // The root doubles as acqPaymentByCardRoot. It is cast, not searched for, and a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout acqPaymentByCardRoot = (LinearLayout) rootView;

      id = R.id.acq_send_receipt_switch;
      SwitchCompat acqSendReceiptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_card_data_input;
      FragmentContainerView fragmentCardDataInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      id = R.id.fragment_email_input;
      FragmentContainerView fragmentEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailInput == null) {
        break missingId;
      }

      return new AcqPaymentByCardNewActivityBinding((LinearLayout) rootView, binding_acqChosenCard,
          acqPayBtn, acqPaymentByCardRoot, acqSendReceiptSwitch, acqToolbar, fragmentCardDataInput,
          fragmentEmailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
