/*
 * Binds the bank-list content layout, whose root is itself the RecyclerView, so acqBankListView
 * and the root are the same object.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqBankListContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView acqBankListView;

  private AcqBankListContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView acqBankListView) {
    this.rootView = rootView;
    this.acqBankListView = acqBankListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_bank_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListContentBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is not searched for: the root carries the list's id, and a root of any other type
    // throws ClassCastException.
    RecyclerView acqBankListView = (RecyclerView) rootView;

    return new AcqBankListContentBinding((RecyclerView) rootView, acqBankListView);
  }
}
