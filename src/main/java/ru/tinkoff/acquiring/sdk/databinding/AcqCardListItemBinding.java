/*
 * Binds a saved card row, exposing choose and delete icons, a logo image and the masked card name
 * text alongside the LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind resolves the four children in a fixed order and constructs the instance only after
 * all four are found. Otherwise it throws, naming the first id that is absent. An instance
 * therefore never holds a null view field.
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
 * {@link ViewBinding} implementation for acq_card_list_item.xml
 */
public final class AcqCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqCardListItemChoose;

  @NonNull
  public final ImageView acqCardListItemDelete;

  @NonNull
  public final ImageView acqCardListItemLogo;

  @NonNull
  public final TextView acqCardListItemMaskedName;

  private AcqCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqCardListItemChoose, @NonNull ImageView acqCardListItemDelete,
      @NonNull ImageView acqCardListItemLogo, @NonNull TextView acqCardListItemMaskedName) {
    this.rootView = rootView;
    this.acqCardListItemChoose = acqCardListItemChoose;
    this.acqCardListItemDelete = acqCardListItemDelete;
    this.acqCardListItemLogo = acqCardListItemLogo;
    this.acqCardListItemMaskedName = acqCardListItemMaskedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root for bind. An attachToParent of true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.acq_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run choose, delete, logo, masked_name, and id holds the current one. For example, a
    // row lacking both delete and logo passes the choose check and reports
    // acq_card_list_item_delete.
    missingId: {
      id = R.id.acq_card_list_item_choose;
      ImageView acqCardListItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemChoose == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_delete;
      ImageView acqCardListItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemDelete == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_logo;
      // Each assignment to ImageView or TextView throws ClassCastException if the view with that
      // id has another type.
      ImageView acqCardListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemLogo == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_masked_name;
      TextView acqCardListItemMaskedName = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemMaskedName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new AcqCardListItemBinding((LinearLayout) rootView, acqCardListItemChoose,
          acqCardListItemDelete, acqCardListItemLogo, acqCardListItemMaskedName);
    }
    // The id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
