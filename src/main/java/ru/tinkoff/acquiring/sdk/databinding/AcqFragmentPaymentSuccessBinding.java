/*
 * Binds acq_fragment_payment_success, a LinearLayout holding a LoaderButton, a title ImageView and
 * a title TextView, and exposes each as a final field. Both inflate methods inflate the layout and
 * pass the root to bind. bind checks the three ids in order and throws with the first missing one,
 * so an instance always has all fields set. The LCE binding calls this bind on its success child.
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
 * A viewbinding for {@code layout/acq_fragment_payment_success.xml}.
 */
public final class AcqFragmentPaymentSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonOk;

  @NonNull
  public final ImageView acqCommonsheetTitleImg;

  @NonNull
  public final TextView acqCommonsheetTitleText;

  /**
   * Private, so the only source of instances is bind, after every view has been found.
   */
  private AcqFragmentPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonOk, @NonNull ImageView acqCommonsheetTitleImg,
      @NonNull TextView acqCommonsheetTitleText) {
    this.rootView = rootView;
    this.acqButtonOk = acqButtonOk;
    this.acqCommonsheetTitleImg = acqCommonsheetTitleImg;
    this.acqCommonsheetTitleText = acqCommonsheetTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attachment happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_fragment_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acq_button_ok;
      LoaderButton acqButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonOk == null) {
        break missingId;
      }

      // The failure layout uses the same id. Because the lookup is confined to this rootView, it
      // returns this layout's image even when both layouts live in the same flipper.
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

      return new AcqFragmentPaymentSuccessBinding((LinearLayout) rootView, acqButtonOk,
          acqCommonsheetTitleImg, acqCommonsheetTitleText);
    }
    // Maps the id of the first missing view to its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
