/*
 * Binds the acq_main_form_primary_button_component layout, a LinearLayout wrapping one nested
 * primary button. bind finds the child with id primary and delegates to
 * AcqMainFormPrimaryButtonBinding.bind, so the image and text are reached through the primary
 * field. A failure in either step ends in a NullPointerException.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormPrimaryButtonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; its getRoot is the primary child view, not this layout's root.
   */
  @NonNull
  public final AcqMainFormPrimaryButtonBinding primary;

  private AcqMainFormPrimaryButtonComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqMainFormPrimaryButtonBinding primary) {
    this.rootView = rootView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_main_form_primary_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary;
      View primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception if the image or text is
      // absent; nothing here catches it.
      AcqMainFormPrimaryButtonBinding binding_primary = AcqMainFormPrimaryButtonBinding.bind(primary);

      // Casts the root to LinearLayout, so a root of another type fails with a ClassCastException.
      return new AcqMainFormPrimaryButtonComponentBinding((LinearLayout) rootView, binding_primary
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
