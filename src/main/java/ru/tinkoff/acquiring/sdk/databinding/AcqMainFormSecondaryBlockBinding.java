/*
 * Binds the acq_main_form_secondary_block layout, a LinearLayout holding a single RecyclerView.
 * Either inflate overload passes the inflated root to bind, which throws a NullPointerException
 * naming secondaryList if that view is absent. The list is exposed so callers can attach an
 * adapter to it.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * secondary user payment methods
 */
public final class AcqMainFormSecondaryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is bound; other views in the layout are not referenced here.
   */
  @NonNull
  public final RecyclerView secondaryList;

  private AcqMainFormSecondaryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView attaches the view; a true attachToParent with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.acq_main_form_secondary_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold secondaryList when the error path runs.
      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AcqMainFormSecondaryBlockBinding((LinearLayout) rootView, secondaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
