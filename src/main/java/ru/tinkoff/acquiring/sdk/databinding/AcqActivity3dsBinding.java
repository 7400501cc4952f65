/*
 * Binds the 3-D Secure screen layout, whose only required view is a WebView, to a typed holder.
 * inflate adds the layout's views straight into the given parent. bind then looks the WebView up
 * under that parent and throws a NullPointerException naming the resource if it is absent.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqActivity3dsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView acq3dsWv;

  private AcqActivity3dsBinding(@NonNull View rootView, @NonNull WebView acq3dsWv) {
    this.rootView = rootView;
    this.acq3dsWv = acq3dsWv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivity3dsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and the parent itself
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.acq_activity_3ds, parent);
    return bind(parent);
  }

  @NonNull
  public static AcqActivity3dsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up, so a break reports that view.
    missingId: {
      id = R.id.acq_3ds_wv;
      WebView acq3dsWv = ViewBindings.findChildViewById(rootView, id);
      if (acq3dsWv == null) {
        break missingId;
      }

      return new AcqActivity3dsBinding(rootView, acq3dsWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
