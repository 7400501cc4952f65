/*
 * Wraps a snackbar layout made of a card container, an icon and a text view in one object with
 * final typed fields. inflate creates the tree from acq_snackbar_with_icon_layout and hands its
 * root to bind. bind searches beneath the root for each of the three IDs and builds the binding
 * only when every search succeeds. Otherwise it throws an exception that carries the resource name
 * of the first ID it could not find.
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

public final class AcqSnackbarWithIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView acqSnackbarContainer;

  @NonNull
  public final ImageView acqSnackbarIcon;

  @NonNull
  public final TextView acqSnackbarText;

  /**
   * Private, so every instance comes from bind with all three views already resolved.
   */
  private AcqSnackbarWithIconLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView acqSnackbarContainer, @NonNull ImageView acqSnackbarIcon,
      @NonNull TextView acqSnackbarText) {
    this.rootView = rootView;
    this.acqSnackbarContainer = acqSnackbarContainer;
    this.acqSnackbarIcon = acqSnackbarIcon;
    this.acqSnackbarText = acqSnackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSnackbarWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSnackbarWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the root can be added explicitly with
    // addView and then bound the same way in both cases.
    View root = inflater.inflate(R.layout.acq_snackbar_with_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSnackbarWithIconLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Checks run container, icon, text; id keeps the last ID tried, so if the icon is missing the
    // message names acq_snackbar_icon and the text view is never looked up.
    missingId: {
      id = R.id.acq_snackbar_container;
      CardView acqSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_icon;
      ImageView acqSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarIcon == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_text;
      TextView acqSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout here means a layout with another root type fails with
      // ClassCastException after the children are found.
      return new AcqSnackbarWithIconLayoutBinding((FrameLayout) rootView, acqSnackbarContainer,
          acqSnackbarIcon, acqSnackbarText);
    }
    // The ID is turned into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
