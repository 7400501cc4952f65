/*
 * Binds the acq_fragment_attach_card layout, whose ConstraintLayout root holds an attach
 * LoaderButton, a FrameLayout named as a touch interceptor, and a FragmentContainerView for card
 * data input. Both inflate methods inflate without attaching, call addView only when asked, and
 * return bind's result; bind can also be called directly on a view inflated elsewhere. bind
 * resolves the three children in a fixed order and keeps the current ID in id, so the first absent
 * view is the one named in the NullPointerException.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentAttachCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderButton acqAttachBtnAttach;

  @NonNull
  public final FrameLayout acqTouchInterceptor;

  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  private AcqFragmentAttachCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderButton acqAttachBtnAttach, @NonNull FrameLayout acqTouchInterceptor,
      @NonNull FragmentContainerView fragmentCardDataInput) {
    this.rootView = rootView;
    this.acqAttachBtnAttach = acqAttachBtnAttach;
    this.acqTouchInterceptor = acqTouchInterceptor;
    this.fragmentCardDataInput = fragmentCardDataInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, but false for attaching, lets the root take layout parameters from
    // parent. The addView below then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.acq_fragment_attach_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acq_attach_btn_attach;
      LoaderButton acqAttachBtnAttach = ViewBindings.findChildViewById(rootView, id);
      if (acqAttachBtnAttach == null) {
        break missingId;
      }

      id = R.id.acq_touch_interceptor;
      FrameLayout acqTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (acqTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.fragment_card_data_input;
      // The container is only looked up here; nothing in this class places a fragment in it.
      FragmentContainerView fragmentCardDataInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, and it
      // runs only after all three children have been found.
      return new AcqFragmentAttachCardBinding((ConstraintLayout) rootView, acqAttachBtnAttach,
          acqTouchInterceptor, fragmentCardDataInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
