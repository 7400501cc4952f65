/*
 * Binds acq_item_card_logo, whose root is itself an ImageView with no child lookups. The inflate
 * methods pass that root to bind, which only casts it and wraps it.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

/**
 * A viewbinding for {@code layout/acq_item_card_logo.xml}.
 */
public final class AcqItemCardLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AcqItemCardLogoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemCardLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemCardLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent's layout params. If attachToParent is true, the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_item_card_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemCardLogoBinding bind(@NonNull View rootView) {
    // With no child ids to look up, there is no resource name to report, so a null root is
    // rejected with a message naming the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    return new AcqItemCardLogoBinding((ImageView) rootView);
  }
}
