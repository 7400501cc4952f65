/*
 * Wraps the empty card list stub layout, exposing only its FrameLayout root. The inflate overloads
 * build the tree and hand it to bind, which checks for null and casts. No child lookups take
 * place, so only a wrong root type can make binding fail.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

/**
 * {@link ViewBinding} implementation for acq_card_list_empty_stub.xml
 */
public final class AcqCardListEmptyStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AcqCardListEmptyStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListEmptyStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListEmptyStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value bind receives. An attachToParent of true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.acq_card_list_empty_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListEmptyStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new AcqCardListEmptyStubBinding((FrameLayout) rootView);
  }
}
