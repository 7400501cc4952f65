/*
 * Binds acq_fragment_static_qr, a ScrollView root with a LinearLayout content container, a
 * FrameLayout that holds the QR area, a share ImageView and a TextView. Both inflate methods
 * inflate the layout and pass its root to bind. bind resolves the four children by id in order,
 * builds the binding once all are present, and otherwise throws with the name of the first id it
 * could not find.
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

/**
 * A viewbinding for {@code layout/acq_fragment_static_qr.xml}.
 */
public final class AcqFragmentStaticQrBinding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot. bind casts the given view to ScrollView, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout acqContent;

  /**
   * Typed as FrameLayout, so whatever is placed inside it is added through a FrameLayout
   * container.
   */
  @NonNull
  public final FrameLayout acqQrParent;

  @NonNull
  public final ImageView acqQrShare;

  @NonNull
  public final TextView acqStaticQrTv;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private AcqFragmentStaticQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull FrameLayout acqQrParent,
      @NonNull ImageView acqQrShare, @NonNull TextView acqStaticQrTv) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqStaticQrTv = acqStaticQrTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_fragment_static_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentStaticQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is content, QR parent, share icon, text, so when several views are missing, the
      // earliest in this sequence is the one reported.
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

      id = R.id.acq_static_qr_tv;
      TextView acqStaticQrTv = ViewBindings.findChildViewById(rootView, id);
      if (acqStaticQrTv == null) {
        break missingId;
      }

      return new AcqFragmentStaticQrBinding((ScrollView) rootView, acqContent, acqQrParent,
          acqQrShare, acqStaticQrTv);
    }
    // The resource name in package:type/name form identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
