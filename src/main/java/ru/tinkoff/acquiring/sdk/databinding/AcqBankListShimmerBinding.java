/*
 * Wraps the bank list shimmer layout, whose only exposed view is its LinearLayout root. The
 * inflate overloads build the tree and pass it to bind, which checks for null and casts the root.
 * No children are looked up, so nothing inside the layout can make binding fail.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

/**
 * {@link ViewBinding} implementation for acq_bank_list_shimmer.xml
 */
public final class AcqBankListShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqBankListShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value handed to bind. An attachToParent of true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.acq_bank_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new AcqBankListShimmerBinding((LinearLayout) rootView);
  }
}
