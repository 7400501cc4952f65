/*
 * Binds the acq_fragment_card_data_input layout: three AcqTextFieldView fields for card number,
 * CVC and expiry date, plus a Guideline, under a ConstraintLayout root. inflate inflates without
 * attaching, adds the root to the parent only when asked, and passes it to bind. bind checks the
 * four child IDs in order and throws NullPointerException naming the first one it does not find,
 * so a returned binding always has all four fields set.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentCardDataInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcqTextFieldView cardNumberInput;

  @NonNull
  public final AcqTextFieldView cvcInput;

  @NonNull
  public final AcqTextFieldView expiryDateInput;

  /**
   * A Guideline is still a child view with an ID, so it is checked just like the input fields;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  private AcqFragmentCardDataInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcqTextFieldView cardNumberInput, @NonNull AcqTextFieldView cvcInput,
      @NonNull AcqTextFieldView expiryDateInput, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cvcInput = cvcInput;
    this.expiryDateInput = expiryDateInput;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters here. Attaching waits for the addView call,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.acq_fragment_card_data_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookup order is card number, CVC, expiry date, then guideline. If CVC and guideline are both
    // absent, the message names cvc_input, because the block exits at the first null.
    missingId: {
      id = R.id.card_number_input;
      AcqTextFieldView cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvc_input;
      AcqTextFieldView cvcInput = ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.expiry_date_input;
      AcqTextFieldView expiryDateInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new AcqFragmentCardDataInputBinding((ConstraintLayout) rootView, cardNumberInput,
          cvcInput, expiryDateInput, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
