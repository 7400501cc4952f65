/*
 * Binds the acq_qr_webview layout, a FrameLayout root containing one WebView. inflate builds the
 * hierarchy and passes its root to bind. bind looks up the WebView by id and throws a
 * NullPointerException naming acq_static_qr_wv when it is absent.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqQrWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a WebView, so callers can load content into it without a cast.
   */
  @NonNull
  public final WebView acqStaticQrWv;

  private AcqQrWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView acqStaticQrWv) {
    this.rootView = rootView;
    this.acqStaticQrWv = acqStaticQrWv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqQrWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqQrWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the FrameLayout root. Attaching afterwards through
    // parent.addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.acq_qr_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqQrWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.acq_static_qr_wv;
      WebView acqStaticQrWv = ViewBindings.findChildViewById(rootView, id);
      if (acqStaticQrWv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when the WebView was
      // found.
      return new AcqQrWebviewBinding((FrameLayout) rootView, acqStaticQrWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
