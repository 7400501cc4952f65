/*
 * Binds the NFC screen layout, a LinearLayout root with a close button and a description text, to
 * typed fields. bind finds the button and text by id and builds the holder, throwing a
 * NullPointerException that names the first id not found. inflate creates the view tree and may
 * add it to a parent before binding.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqActivityNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acqNfcBtnClose;

  @NonNull
  public final LinearLayout acqNfcLlRoot;

  @NonNull
  public final TextView acqNfcTvDescription;

  private AcqActivityNfcBinding(@NonNull LinearLayout rootView, @NonNull Button acqNfcBtnClose,
      @NonNull LinearLayout acqNfcLlRoot, @NonNull TextView acqNfcTvDescription) {
    this.rootView = rootView;
    this.acqNfcBtnClose = acqNfcBtnClose;
    this.acqNfcLlRoot = acqNfcLlRoot;
    this.acqNfcTvDescription = acqNfcTvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent lends only layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_activity_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityNfcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acq_nfc_btn_close;
      Button acqNfcBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (acqNfcBtnClose == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast from rootView. A root of another type
      // throws ClassCastException before the description is looked up.
      LinearLayout acqNfcLlRoot = (LinearLayout) rootView;

      id = R.id.acq_nfc_tv_description;
      TextView acqNfcTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqNfcTvDescription == null) {
        break missingId;
      }

      return new AcqActivityNfcBinding((LinearLayout) rootView, acqNfcBtnClose, acqNfcLlRoot,
          acqNfcTvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
