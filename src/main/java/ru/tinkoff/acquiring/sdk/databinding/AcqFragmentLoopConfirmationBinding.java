/*
 * Binds the acq_fragment_loop_confirmation layout: a FrameLayout root holding a LinearLayout
 * content area, an EditText for an amount, a check Button and a title TextView. Both inflate
 * methods lead to the three-argument one, which inflates without attaching, attaches only on
 * request, and calls bind. bind looks up the four children one by one and throws
 * NullPointerException naming the first missing ID, so a returned binding never has a null field.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentLoopConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is resolved through the ID acq_content, the same name the dynamic QR binding looks up.
   * Each bind call searches only beneath its own root view, so the shared name causes no clash
   * between the two.
   */
  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final Button acqLoopBtnCheck;

  @NonNull
  public final EditText acqLoopEtAmount;

  @NonNull
  public final TextView acqLoopTvTitle;

  private AcqFragmentLoopConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout acqContent, @NonNull Button acqLoopBtnCheck,
      @NonNull EditText acqLoopEtAmount, @NonNull TextView acqLoopTvTitle) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqLoopBtnCheck = acqLoopBtnCheck;
    this.acqLoopEtAmount = acqLoopEtAmount;
    this.acqLoopTvTitle = acqLoopTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentLoopConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentLoopConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_loop_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentLoopConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // If the button and the amount field are both absent, the search stops at acq_loop_btn_check,
    // the second of four, and the message names that ID.
    missingId: {
      id = R.id.acq_content;
      LinearLayout acqContent = ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_loop_btn_check;
      Button acqLoopBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (acqLoopBtnCheck == null) {
        break missingId;
      }

      id = R.id.acq_loop_et_amount;
      EditText acqLoopEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (acqLoopEtAmount == null) {
        break missingId;
      }

      id = R.id.acq_loop_tv_title;
      TextView acqLoopTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqLoopTvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is done last and throws ClassCastException if the root is of another
      // type.
      return new AcqFragmentLoopConfirmationBinding((FrameLayout) rootView, acqContent,
          acqLoopBtnCheck, acqLoopEtAmount, acqLoopTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
