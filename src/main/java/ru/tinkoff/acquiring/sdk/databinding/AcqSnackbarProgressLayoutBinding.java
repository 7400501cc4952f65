/*
 * Gives typed access to the three views of a snackbar layout that shows a progress indicator
 * beside text. inflate builds the view tree from acq_snackbar_progress_layout and passes its root
 * to bind. bind looks up the container card, the progress indicator and the text view in that
 * order and throws on the first one it cannot find. The root must be a FrameLayout, because bind
 * casts it when it constructs the binding.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqSnackbarProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView acqSnackbarContainer;

  @NonNull
  public final CircularProgressIndicator acqSnackbarProgressBar;

  @NonNull
  public final TextView acqSnackbarText;

  /**
   * Private; only bind creates instances, and only after all three lookups have succeeded.
   */
  private AcqSnackbarProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView acqSnackbarContainer,
      @NonNull CircularProgressIndicator acqSnackbarProgressBar, @NonNull TextView acqSnackbarText) {
    this.rootView = rootView;
    this.acqSnackbarContainer = acqSnackbarContainer;
    this.acqSnackbarProgressBar = acqSnackbarProgressBar;
    this.acqSnackbarText = acqSnackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSnackbarProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSnackbarProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params, and
    // attachment, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.acq_snackbar_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSnackbarProgressLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so the throw below names the one that failed. The
    // lookups run in field order, so if both the container and the text are absent, only the
    // container's name is reported.
    missingId: {
      id = R.id.acq_snackbar_container;
      CardView acqSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_progress_bar;
      CircularProgressIndicator acqSnackbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarProgressBar == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_text;
      TextView acqSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarText == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three views are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new AcqSnackbarProgressLayoutBinding((FrameLayout) rootView, acqSnackbarContainer,
          acqSnackbarProgressBar, acqSnackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
