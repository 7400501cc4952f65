/*
 * Binds the acq_fragment_open_bank_progress layout, a LinearLayout root whose only bound child is
 * a cancel LoaderButton. inflate inflates without attaching, adds the root to the parent if asked,
 * and passes it to bind. bind requires the button and throws NullPointerException with its
 * resource name when the button is absent.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentOpenBankProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonCancel;

  private AcqFragmentOpenBankProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonCancel) {
    this.rootView = rootView;
    this.acqButtonCancel = acqButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_open_bank_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // With a single lookup, id can only hold acq_button_cancel when the block is left early, so
    // that is the only ID this method can report.
    missingId: {
      id = R.id.acq_button_cancel;
      LoaderButton acqButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AcqFragmentOpenBankProgressBinding((LinearLayout) rootView, acqButtonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
