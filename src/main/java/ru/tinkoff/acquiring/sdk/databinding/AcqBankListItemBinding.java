/*
 * Wraps the bank list item layout so callers reach its logo image and name text through typed
 * fields rather than repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind, which resolves the two children and constructs the instance. bind can also take a
 * root inflated elsewhere. The fields are final, so an instance stays tied to the tree it was
 * bound to.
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

import ru.tinkoff.acquiring.sdk.R;

/**
 * {@link ViewBinding} implementation for acq_bank_list_item.xml
 */
public final class AcqBankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqBankListItemLogo;

  @NonNull
  public final TextView acqBankListItemName;

  private AcqBankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqBankListItemLogo, @NonNull TextView acqBankListItemName) {
    this.rootView = rootView;
    this.acqBankListItemLogo = acqBankListItemLogo;
    this.acqBankListItemName = acqBankListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts, while parent
    // still supplies layout params. An attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.acq_bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the view that was not found.
    // The logo is checked first, so a tree missing both views reports the logo id.
    missingId: {
      id = R.id.acq_bank_list_item_logo;
      ImageView acqBankListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListItemLogo == null) {
        break missingId;
      }

      id = R.id.acq_bank_list_item_name;
      TextView acqBankListItemName = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListItemName == null) {
        break missingId;
      }

      return new AcqBankListItemBinding((LinearLayout) rootView, acqBankListItemLogo,
          acqBankListItemName);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
