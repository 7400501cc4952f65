/*
 * Binds the card payment component: a LinearLayout root holding an included chosen-card block, an
 * included email block and a LoaderButton. For each include, bind finds the root view carrying the
 * include's id and hands it to that layout's own binding class. It keeps the nested binding so
 * callers reach inner views through chosenCard and emailInput. The loader button is a plain typed
 * lookup. Steps run in a fixed order and stop at the first missing view.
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
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

/**
 * {@link ViewBinding} implementation for acq_card_pay_component.xml
 */
public final class AcqCardPayComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqLayoutChoosenCardBinding chosenCard;

  @NonNull
  public final AcqEmailComponentBinding emailInput;

  @NonNull
  public final LoaderButton loaderButton;

  private AcqCardPayComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding chosenCard, @NonNull AcqEmailComponentBinding emailInput,
      @NonNull LoaderButton loaderButton) {
    this.rootView = rootView;
    this.chosenCard = chosenCard;
    this.emailInput = emailInput;
    this.loaderButton = loaderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind casts. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.acq_card_pay_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardPayComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the outer ids are checked here. The views inside each include are resolved by the
    // nested bind call.
    missingId: {
      id = R.id.chosenCard;
      View chosenCard = ViewBindings.findChildViewById(rootView, id);
      if (chosenCard == null) {
        break missingId;
      }
      // The nested bind runs before emailInput is looked up. Any exception it throws propagates
      // out of this method and skips the remaining lookups.
      AcqLayoutChoosenCardBinding binding_chosenCard = AcqLayoutChoosenCardBinding.bind(chosenCard);

      id = R.id.emailInput;
      View emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      AcqEmailComponentBinding binding_emailInput = AcqEmailComponentBinding.bind(emailInput);

      id = R.id.loaderButton;
      // Assignment to LoaderButton throws ClassCastException if the view with this id has another
      // type.
      LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      return new AcqCardPayComponentBinding((LinearLayout) rootView, binding_chosenCard,
          binding_emailInput, loaderButton);
    }
    // The message can name only chosenCard, emailInput or loaderButton. A failure inside an
    // include surfaces from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
