/*
 * Binds the FPS button layout, exposing a LinearLayout logo group, a logo image and two text views
 * alongside the LinearLayout root. The inflate overloads build the tree and hand its root to bind.
 * bind finds the four children in a fixed order and constructs the instance only when all four
 * exist. Otherwise it throws, naming the first id it could not find, and no partial binding is
 * returned.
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
 * {@link ViewBinding} implementation for acq_button_fps.xml
 */
public final class AcqButtonFpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acqButtonFpsLogoEn;

  @NonNull
  public final ImageView acqButtonFpsLogoWithText;

  @NonNull
  public final TextView acqPaymentFpsText;

  @NonNull
  public final TextView acqPaymentFpsTextFps;

  private AcqButtonFpsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acqButtonFpsLogoEn, @NonNull ImageView acqButtonFpsLogoWithText,
      @NonNull TextView acqPaymentFpsText, @NonNull TextView acqPaymentFpsTextFps) {
    this.rootView = rootView;
    this.acqButtonFpsLogoEn = acqButtonFpsLogoEn;
    this.acqButtonFpsLogoWithText = acqButtonFpsLogoWithText;
    this.acqPaymentFpsText = acqPaymentFpsText;
    this.acqPaymentFpsTextFps = acqPaymentFpsTextFps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqButtonFpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqButtonFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind needs. An attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.acq_button_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqButtonFpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run logo_en, logo_with_text, text, text_fps. For example, if only
    // acq_payment_fps_text_fps is absent, the first three succeed and id still holds that last id
    // at the break.
    missingId: {
      id = R.id.acq_button_fps_logo_en;
      // The result of findChildViewById is assigned straight to LinearLayout, so a view with this
      // id but another type throws ClassCastException here rather than at the null check.
      LinearLayout acqButtonFpsLogoEn = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonFpsLogoEn == null) {
        break missingId;
      }

      id = R.id.acq_button_fps_logo_with_text;
      ImageView acqButtonFpsLogoWithText = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonFpsLogoWithText == null) {
        break missingId;
      }

      id = R.id.acq_payment_fps_text;
      TextView acqPaymentFpsText = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentFpsText == null) {
        break missingId;
      }

      id = R.id.acq_payment_fps_text_fps;
      TextView acqPaymentFpsTextFps = ViewBindings.findChildViewById(rootView, id);
      if (acqPaymentFpsTextFps == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new AcqButtonFpsBinding((LinearLayout) rootView, acqButtonFpsLogoEn,
          acqButtonFpsLogoWithText, acqPaymentFpsText, acqPaymentFpsTextFps);
    }
    // The id is turned into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
