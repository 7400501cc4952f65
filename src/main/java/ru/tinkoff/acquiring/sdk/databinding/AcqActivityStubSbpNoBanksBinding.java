/*
 * Binds the SBP no-banks stub screen, a LinearLayout root with a toolbar and two LoaderButton
 * instances for details and OK, to typed fields. inflate creates the layout, adds it to a parent
 * only on request, and passes the root to bind. bind finds the three views in order and throws a
 * NullPointerException naming the first missing id.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqActivityStubSbpNoBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonDetails;

  @NonNull
  public final LoaderButton acqButtonOk;

  @NonNull
  public final Toolbar acqToolbar;

  private AcqActivityStubSbpNoBanksBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonDetails, @NonNull LoaderButton acqButtonOk,
      @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqButtonDetails = acqButtonDetails;
    this.acqButtonOk = acqButtonOk;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent to take layout parameters from.
   */
  @NonNull
  public static AcqActivityStubSbpNoBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityStubSbpNoBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.acq_activity_stub_sbp_no_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityStubSbpNoBanksBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so the error after the block names the view that was
    // not found.
    missingId: {
      id = R.id.acq_button_details;
      LoaderButton acqButtonDetails = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonDetails == null) {
        break missingId;
      }

      id = R.id.acq_button_ok;
      LoaderButton acqButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonOk == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new AcqActivityStubSbpNoBanksBinding((LinearLayout) rootView, acqButtonDetails,
          acqButtonOk, acqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
