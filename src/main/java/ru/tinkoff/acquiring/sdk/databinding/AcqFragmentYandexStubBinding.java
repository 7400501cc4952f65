/*
 * Binds acq_fragment_yandex_stub, a FrameLayout root whose only required child is a ProgressBar.
 * Both inflate methods inflate the layout and pass it to bind, which finds the ProgressBar by id
 * and either builds the binding or throws with that id's resource name.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * A viewbinding for {@code layout/acq_fragment_yandex_stub.xml}.
 */
public final class AcqFragmentYandexStubBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar acqProgressbar;

  private AcqFragmentYandexStubBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar acqProgressbar) {
    this.rootView = rootView;
    this.acqProgressbar = acqProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentYandexStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentYandexStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.acq_fragment_yandex_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentYandexStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a missing view is always reported as acq_progressbar.
      id = R.id.acq_progressbar;
      ProgressBar acqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (acqProgressbar == null) {
        break missingId;
      }

      return new AcqFragmentYandexStubBinding((FrameLayout) rootView, acqProgressbar);
    }
    // Runs only when the ProgressBar was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
