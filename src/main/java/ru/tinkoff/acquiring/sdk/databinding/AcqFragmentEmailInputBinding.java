/*
 * Binds the acq_fragment_email_input layout, whose root view is itself the email AcqTextFieldView.
 * bind only casts the root, and the inflate methods inflate the layout, add it to the parent if
 * asked, and then call bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentEmailInputBinding implements ViewBinding {
  @NonNull
  private final AcqTextFieldView rootView;

  /**
   * This refers to the same object as rootView.
   */
  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqFragmentEmailInputBinding(@NonNull AcqTextFieldView rootView,
      @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public AcqTextFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AcqTextFieldView.
    AcqTextFieldView emailInput = (AcqTextFieldView) rootView;
    return new AcqFragmentEmailInputBinding((AcqTextFieldView) rootView, emailInput);
  }
}
