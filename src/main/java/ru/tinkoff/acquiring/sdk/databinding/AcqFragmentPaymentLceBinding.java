/*
 * Binds the acq_fragment_payment_lce tree, whose root is a ViewFlipper holding three child layouts
 * for the failure, progress and success screens. The inner views of those children are not exposed
 * directly. Instead, bind passes each child view to the matching binding class's bind, and the
 * results are reached through acqFragmentPaymentFailure, acqFragmentPaymentProgress and
 * acqFragmentPaymentSuccess. Both inflate methods create the tree and delegate to bind, which
 * checks the three child ids in order.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * A viewbinding for {@code layout/acq_fragment_payment_lce.xml}.
 */
public final class AcqFragmentPaymentLceBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final AcqFragmentPaymentFailureBinding acqFragmentPaymentFailure;

  /**
   * bind stores the root view itself here, so this field and getRoot return the same ViewFlipper
   * object.
   */
  @NonNull
  public final ViewFlipper acqFragmentPaymentLce;

  @NonNull
  public final AcqFragmentPaymentProgressBinding acqFragmentPaymentProgress;

  @NonNull
  public final AcqFragmentPaymentSuccessBinding acqFragmentPaymentSuccess;

  private AcqFragmentPaymentLceBinding(@NonNull ViewFlipper rootView,
      @NonNull AcqFragmentPaymentFailureBinding acqFragmentPaymentFailure,
      @NonNull ViewFlipper acqFragmentPaymentLce,
      @NonNull AcqFragmentPaymentProgressBinding acqFragmentPaymentProgress,
      @NonNull AcqFragmentPaymentSuccessBinding acqFragmentPaymentSuccess) {
    this.rootView = rootView;
    this.acqFragmentPaymentFailure = acqFragmentPaymentFailure;
    this.acqFragmentPaymentLce = acqFragmentPaymentLce;
    this.acqFragmentPaymentProgress = acqFragmentPaymentProgress;
    this.acqFragmentPaymentSuccess = acqFragmentPaymentSuccess;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_fragment_payment_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acq_fragment_payment_failure;
      View acqFragmentPaymentFailure = ViewBindings.findChildViewById(rootView, id);
      if (acqFragmentPaymentFailure == null) {
        break missingId;
      }
      // The nested bind searches only inside the failure child. Ids that this child shares with
      // the success layout, such as the title image and title text, therefore resolve to this
      // child's views. If one of the child's own views is missing, its NullPointerException is
      // thrown here, before the progress and success children are looked up.
      AcqFragmentPaymentFailureBinding binding_acqFragmentPaymentFailure = AcqFragmentPaymentFailureBinding.bind(acqFragmentPaymentFailure);

      // The root is the flipper itself, so no lookup is needed. A root that is not a ViewFlipper
      // fails here with ClassCastException.
      ViewFlipper acqFragmentPaymentLce = (ViewFlipper) rootView;

      id = R.id.acq_fragment_payment_progress;
      View acqFragmentPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (acqFragmentPaymentProgress == null) {
        break missingId;
      }
      // Wraps the progress child in its own binding. As with the failure child, a missing inner
      // view throws from the nested bind before the success child is checked.
      AcqFragmentPaymentProgressBinding binding_acqFragmentPaymentProgress = AcqFragmentPaymentProgressBinding.bind(acqFragmentPaymentProgress);

      id = R.id.acq_fragment_payment_success;
      View acqFragmentPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (acqFragmentPaymentSuccess == null) {
        break missingId;
      }
      AcqFragmentPaymentSuccessBinding binding_acqFragmentPaymentSuccess = AcqFragmentPaymentSuccessBinding.bind(acqFragmentPaymentSuccess);

      // rootView is cast again here, so the rootView field and acqFragmentPaymentLce hold the same
      // object.
      return new AcqFragmentPaymentLceBinding((ViewFlipper) rootView,
          binding_acqFragmentPaymentFailure, acqFragmentPaymentLce, binding_acqFragmentPaymentProgress,
          binding_acqFragmentPaymentSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
