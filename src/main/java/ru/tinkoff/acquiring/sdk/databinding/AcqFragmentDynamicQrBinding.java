/*
 * Binds the acq_fragment_dynamic_qr layout: a ScrollView root containing a LinearLayout content
 * area, the FrameLayout acqQrParent, a share ImageView, and four TextViews for the amount, its
 * label, the order title and the order description. inflate inflates the layout without attaching,
 * adds it to the parent if asked, and passes the root to bind. bind searches for seven children in
 * a fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. A binding is built only when all seven are found.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentDynamicQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout acqContent;

  /**
   * Only this FrameLayout is bound here, not any view inside it.
   */
  @NonNull
  public final FrameLayout acqQrParent;

  @NonNull
  public final ImageView acqQrShare;

  @NonNull
  public final TextView acqQrTvAmount;

  @NonNull
  public final TextView acqQrTvAmountLabel;

  @NonNull
  public final TextView acqQrTvOrderDescription;

  @NonNull
  public final TextView acqQrTvOrderTitle;

  private AcqFragmentDynamicQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull FrameLayout acqQrParent,
      @NonNull ImageView acqQrShare, @NonNull TextView acqQrTvAmount,
      @NonNull TextView acqQrTvAmountLabel, @NonNull TextView acqQrTvOrderDescription,
      @NonNull TextView acqQrTvOrderTitle) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqQrTvAmount = acqQrTvAmount;
    this.acqQrTvAmountLabel = acqQrTvAmountLabel;
    this.acqQrTvOrderDescription = acqQrTvOrderDescription;
    this.acqQrTvOrderTitle = acqQrTvOrderTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout root rather than
    // the parent, which is what bind expects. The addView below handles attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acq_fragment_dynamic_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The order of these lookups decides which ID the error names. If acq_qr_share and
    // acq_qr_tv_order_title are both missing, the search stops at acq_qr_share, the third of
    // seven, and the title is never checked.
    missingId: {
      id = R.id.acq_content;
      LinearLayout acqContent = ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_qr_parent;
      FrameLayout acqQrParent = ViewBindings.findChildViewById(rootView, id);
      if (acqQrParent == null) {
        break missingId;
      }

      id = R.id.acq_qr_share;
      ImageView acqQrShare = ViewBindings.findChildViewById(rootView, id);
      if (acqQrShare == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_amount;
      TextView acqQrTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvAmount == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_amount_label;
      TextView acqQrTvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvAmountLabel == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_order_description;
      TextView acqQrTvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvOrderDescription == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_order_title;
      TextView acqQrTvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvOrderTitle == null) {
        break missingId;
      }

      // The ScrollView cast happens last, so a root of the wrong type shows up as a
      // ClassCastException only after every child has been found.
      return new AcqFragmentDynamicQrBinding((ScrollView) rootView, acqContent, acqQrParent,
          acqQrShare, acqQrTvAmount, acqQrTvAmountLabel, acqQrTvOrderDescription,
          acqQrTvOrderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
