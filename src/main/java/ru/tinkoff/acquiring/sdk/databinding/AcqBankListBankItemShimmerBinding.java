/*
 * Wraps a bank-list shimmer placeholder row, a LinearLayout with no child views referenced, in a
 * binding that exposes only its root.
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

public final class AcqBankListBankItemShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqBankListBankItemShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListBankItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListBankItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_bank_list_bank_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListBankItemShimmerBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation besides the cast,
    // which throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcqBankListBankItemShimmerBinding((LinearLayout) rootView);
  }
}
