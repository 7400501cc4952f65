/*
 * Wraps the view tree inflated from acq_fragment_payment_failure, a LinearLayout root holding a
 * LoaderButton, an ImageView and two TextViews, and exposes each of those views as a final field.
 * Both inflate methods end in bind, and bind can also be called on a tree that already exists.
 * bind resolves every required child by id and builds the instance only when all four are found;
 * otherwise it throws with the name of the first missing id.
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
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

/**
 * A viewbinding for {@code layout/acq_fragment_payment_failure.xml}.
 */
public final class AcqFragmentPaymentFailureBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts whatever view it is given to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonChooseAnotherMethod;

  @NonNull
  public final TextView acqCommonsheetSubtitleText;

  @NonNull
  public final ImageView acqCommonsheetTitleImg;

  @NonNull
  public final TextView acqCommonsheetTitleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private AcqFragmentPaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonChooseAnotherMethod,
      @NonNull TextView acqCommonsheetSubtitleText, @NonNull ImageView acqCommonsheetTitleImg,
      @NonNull TextView acqCommonsheetTitleText) {
    this.rootView = rootView;
    this.acqButtonChooseAnotherMethod = acqButtonChooseAnotherMethod;
    this.acqCommonsheetSubtitleText = acqCommonsheetSubtitleText;
    this.acqCommonsheetTitleImg = acqCommonsheetTitleImg;
    this.acqCommonsheetTitleText = acqCommonsheetTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root's layout params are built for it;
    // attaching happens separately below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_fragment_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if several views are missing, the button is reported
      // first, then the subtitle, the title image and the title text.
      id = R.id.acq_button_choose_another_method;
      LoaderButton acqButtonChooseAnotherMethod = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonChooseAnotherMethod == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_subtitle_text;
      TextView acqCommonsheetSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetSubtitleText == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_title_img;
      ImageView acqCommonsheetTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetTitleImg == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_title_text;
      TextView acqCommonsheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetTitleText == null) {
        break missingId;
      }

      return new AcqFragmentPaymentFailureBinding((LinearLayout) rootView,
          acqButtonChooseAnotherMethod, acqCommonsheetSubtitleText, acqCommonsheetTitleImg,
          acqCommonsheetTitleText);
    }
    // Converts the numeric id into its package:type/name resource name, so the exception message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
