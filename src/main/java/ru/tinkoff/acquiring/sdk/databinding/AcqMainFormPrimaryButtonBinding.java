/*
 * Binds the acq_main_form_primary_button layout, a LinearLayout holding an image and a text view.
 * The inflate overloads create the root and hand it to bind, which resolves both children and
 * throws a NullPointerException naming the first one missing.
 * AcqMainFormPrimaryButtonComponentBinding reuses this bind on its nested primary view.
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
 * Inflate primary button for user
 */
public final class AcqMainFormPrimaryButtonBinding implements ViewBinding {
  /**
   * The LinearLayout root, exposed through getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqPrimaryButtonImage;

  @NonNull
  public final TextView acqPrimaryButtonText;

  private AcqMainFormPrimaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqPrimaryButtonImage, @NonNull TextView acqPrimaryButtonText) {
    this.rootView = rootView;
    this.acqPrimaryButtonImage = acqPrimaryButtonImage;
    this.acqPrimaryButtonText = acqPrimaryButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching is left to the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acq_main_form_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text, so if both are missing the error names the image.
    missingId: {
      id = R.id.acq_primary_button_image;
      ImageView acqPrimaryButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (acqPrimaryButtonImage == null) {
        break missingId;
      }

      id = R.id.acq_primary_button_text;
      TextView acqPrimaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (acqPrimaryButtonText == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout, as the nested primary view must
      // also be when bound from the component binding.
      return new AcqMainFormPrimaryButtonBinding((LinearLayout) rootView, acqPrimaryButtonImage,
          acqPrimaryButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
