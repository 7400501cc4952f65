/*
 * Binds acq_item_sbp_banks_list, a RelativeLayout root holding a checkmark ImageView, a logo
 * ImageView and a number TextView. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up the three children in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * A viewbinding for {@code layout/acq_item_sbp_banks_list.xml}.
 */
public final class AcqItemSbpBanksListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView acqItemSbpBankCheckmark;

  @NonNull
  public final ImageView acqItemSbpBankLogo;

  @NonNull
  public final TextView acqItemSbpBankNumber;

  /**
   * Private, so an instance always carries all three children that bind has already verified.
   */
  private AcqItemSbpBanksListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acqItemSbpBankCheckmark, @NonNull ImageView acqItemSbpBankLogo,
      @NonNull TextView acqItemSbpBankNumber) {
    this.rootView = rootView;
    this.acqItemSbpBankCheckmark = acqItemSbpBankCheckmark;
    this.acqItemSbpBankLogo = acqItemSbpBankLogo;
    this.acqItemSbpBankNumber = acqItemSbpBankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the parent must be
    // non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_item_sbp_banks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checkmark is looked up first, then the logo, then the number. A tree missing several
      // of them reports the earliest in that order.
      id = R.id.acq_item_sbp_bank_checkmark;
      ImageView acqItemSbpBankCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankCheckmark == null) {
        break missingId;
      }

      id = R.id.acq_item_sbp_bank_logo;
      ImageView acqItemSbpBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankLogo == null) {
        break missingId;
      }

      id = R.id.acq_item_sbp_bank_number;
      TextView acqItemSbpBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankNumber == null) {
        break missingId;
      }

      return new AcqItemSbpBanksListBinding((RelativeLayout) rootView, acqItemSbpBankCheckmark,
          acqItemSbpBankLogo, acqItemSbpBankNumber);
    }
    // Converts the failing id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
