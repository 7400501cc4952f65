/*
 * Binds the acq_layout_text_field layout, which is inflated straight into a caller's container
 * rather than under a root of its own. inflate adds the layout's views to parent and then binds
 * parent itself, so the edit text, symbol counter and input layout are looked up among parent's
 * descendants. The binding's root is that container, not a new view.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqEditText;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextInputLayout;

/**
 * Layout for our component smart field
 */
public final class AcqLayoutTextFieldBinding implements ViewBinding {
  /**
   * Holds the parent container passed to inflate, or whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AcqEditText editText;

  @NonNull
  public final TextView symbolCounter;

  @NonNull
  public final AcqTextInputLayout textInputLayout;

  private AcqLayoutTextFieldBinding(@NonNull View rootView, @NonNull AcqEditText editText,
      @NonNull TextView symbolCounter, @NonNull AcqTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.symbolCounter = symbolCounter;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is {@code null}.
   */
  @NonNull
  public static AcqLayoutTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // named exception before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes the inflater add the layout's views to parent
    // directly.
    inflater.inflate(R.layout.acq_layout_text_field, parent);
    // The container is bound rather than a returned child, because the layout's views were added
    // to parent itself.
    return bind(parent);
  }

  @NonNull
  public static AcqLayoutTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before every lookup so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.edit_text;
      AcqEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.symbol_counter;
      TextView symbolCounter = ViewBindings.findChildViewById(rootView, id);
      if (symbolCounter == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      AcqTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new AcqLayoutTextFieldBinding(rootView, editText, symbolCounter, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
