/*
 * Binds the acq_error_message_with_button layout: a retry button and a message text inside a
 * LinearLayout root. inflate inflates the layout without attaching it, adds it to the parent only
 * if asked, and hands it to bind. bind checks the two child IDs in order and throws with the
 * resource name of the first one that is absent. The root itself is exposed twice, once through
 * getRoot and once as acqErrorLlContainer.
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

public final class AcqErrorMessageWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acqErrorBtnTryAgain;

  /**
   * This is the same object as rootView. bind takes it from the cast root, not from an ID lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout acqErrorLlContainer;

  @NonNull
  public final TextView acqErrorTvMessage;

  private AcqErrorMessageWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button acqErrorBtnTryAgain, @NonNull LinearLayout acqErrorLlContainer,
      @NonNull TextView acqErrorTvMessage) {
    this.rootView = rootView;
    this.acqErrorBtnTryAgain = acqErrorBtnTryAgain;
    this.acqErrorLlContainer = acqErrorLlContainer;
    this.acqErrorTvMessage = acqErrorTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_error_message_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // If both the button and the message text are absent, the search stops at
    // acq_error_btn_try_again, and that is the name in the exception.
    missingId: {
      id = R.id.acq_error_btn_try_again;
      Button acqErrorBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (acqErrorBtnTryAgain == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root view. If rootView is not a
      // LinearLayout, this cast throws ClassCastException before the message text is checked.
      LinearLayout acqErrorLlContainer = (LinearLayout) rootView;

      id = R.id.acq_error_tv_message;
      TextView acqErrorTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (acqErrorTvMessage == null) {
        break missingId;
      }

      return new AcqErrorMessageWithButtonBinding((LinearLayout) rootView, acqErrorBtnTryAgain,
          acqErrorLlContainer, acqErrorTvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
