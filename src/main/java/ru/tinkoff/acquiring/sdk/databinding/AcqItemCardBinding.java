/*
 * Binds acq_item_card, a LinearLayout root wrapping a single EditCard view. Both inflate methods
 * inflate the layout and pass its root to bind, which finds the EditCard by id and either returns
 * the binding or throws with that id's resource name.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard;

/**
 * A viewbinding for {@code layout/acq_item_card.xml}.
 */
public final class AcqItemCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditCard acqEditCard;

  private AcqItemCardBinding(@NonNull LinearLayout rootView, @NonNull EditCard acqEditCard) {
    this.rootView = rootView;
    this.acqEditCard = acqEditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.acq_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acq_edit_card;
      // This is the only lookup, so a failure always names acq_edit_card.
      EditCard acqEditCard = ViewBindings.findChildViewById(rootView, id);
      if (acqEditCard == null) {
        break missingId;
      }

      return new AcqItemCardBinding((LinearLayout) rootView, acqEditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
