/*
 * Binds the views of the acq_layout_choosen_card layout, whose root is a CardView, to typed
 * fields. Both inflate methods end in bind, which can also be called on an already inflated root.
 * bind looks up four child views in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so an instance exists only when all were found.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * Card related ui's
 */
public final class AcqLayoutChoosenCardBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, kept typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acqCardChange;

  @NonNull
  public final TextView acqCardChoosenItem;

  @NonNull
  public final ImageView acqCardChoosenItemLogo;

  @NonNull
  public final FrameLayout cvcContainer;

  private AcqLayoutChoosenCardBinding(@NonNull CardView rootView,
      @NonNull TextView acqCardChange, @NonNull TextView acqCardChoosenItem,
      @NonNull ImageView acqCardChoosenItemLogo, @NonNull FrameLayout cvcContainer) {
    this.rootView = rootView;
    this.acqCardChange = acqCardChange;
    this.acqCardChoosenItem = acqCardChoosenItem;
    this.acqCardChoosenItemLogo = acqCardChoosenItemLogo;
    this.cvcContainer = cvcContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params taken from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.acq_layout_choosen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.acq_card_change;
      TextView acqCardChange = ViewBindings.findChildViewById(rootView, id);
      if (acqCardChange == null) {
        break missingId;
      }

      id = R.id.acq_card_choosen_item;
      TextView acqCardChoosenItem = ViewBindings.findChildViewById(rootView, id);
      if (acqCardChoosenItem == null) {
        break missingId;
      }

      id = R.id.acq_card_choosen_item_logo;
      ImageView acqCardChoosenItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqCardChoosenItemLogo == null) {
        break missingId;
      }

      id = R.id.cvc_container;
      FrameLayout cvcContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvcContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new AcqLayoutChoosenCardBinding((CardView) rootView, acqCardChange, acqCardChoosenItem,
          acqCardChoosenItemLogo, cvcContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
