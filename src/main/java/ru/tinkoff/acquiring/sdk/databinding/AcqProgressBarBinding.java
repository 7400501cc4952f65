/*
 * Wraps the acq_progress_bar layout, whose root is itself the ProgressBar, so there are no
 * children to look up. inflate creates the view and bind casts it. The resulting binding's getRoot
 * and acqProgressbar return the same object.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar acqProgressbar;

  private AcqProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar acqProgressbar) {
    this.rootView = rootView;
    this.acqProgressbar = acqProgressbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqProgressBarBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView before the cast. Casting null
    // succeeds in Java, so without this check a null root would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar acqProgressbar = (ProgressBar) rootView;

    return new AcqProgressBarBinding((ProgressBar) rootView, acqProgressbar);
  }
}
