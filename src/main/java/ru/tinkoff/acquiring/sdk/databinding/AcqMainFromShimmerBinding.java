/*
 * Binds eleven placeholder views of the acq_main_from_shimmer layout under a ConstraintLayout root
 * and exposes them as final fields. Every child is kept as a plain View, so the layout may use any
 * widget class for those blocks without a cast failing. inflate creates the hierarchy and hands
 * its root to bind. bind resolves the ids in field order and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View rather than a concrete widget, so a caller gets only View methods unless it
   * casts.
   */
  @NonNull
  public final View AcqKassaShimmer;

  @NonNull
  public final View AcqOrderOtherMethod1Icon;

  @NonNull
  public final View AcqOrderOtherMethod1SubTitle;

  @NonNull
  public final View AcqOrderOtherMethod1Title;

  @NonNull
  public final View AcqOrderOtherMethod2Icon;

  @NonNull
  public final View AcqOrderOtherMethod2SubTitle;

  @NonNull
  public final View AcqOrderOtherMethod2Title;

  @NonNull
  public final View AcqOrderOtherMethods;

  @NonNull
  public final View AcqOrderPrimary;

  @NonNull
  public final View AcqOrderSumm;

  @NonNull
  public final View AcqOrderTitle;

  /**
   * Only bind calls this, and only after all eleven lookups have returned non-null views.
   */
  private AcqMainFromShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View AcqKassaShimmer, @NonNull View AcqOrderOtherMethod1Icon,
      @NonNull View AcqOrderOtherMethod1SubTitle, @NonNull View AcqOrderOtherMethod1Title,
      @NonNull View AcqOrderOtherMethod2Icon, @NonNull View AcqOrderOtherMethod2SubTitle,
      @NonNull View AcqOrderOtherMethod2Title, @NonNull View AcqOrderOtherMethods,
      @NonNull View AcqOrderPrimary, @NonNull View AcqOrderSumm, @NonNull View AcqOrderTitle) {
    this.rootView = rootView;
    this.AcqKassaShimmer = AcqKassaShimmer;
    this.AcqOrderOtherMethod1Icon = AcqOrderOtherMethod1Icon;
    this.AcqOrderOtherMethod1SubTitle = AcqOrderOtherMethod1SubTitle;
    this.AcqOrderOtherMethod1Title = AcqOrderOtherMethod1Title;
    this.AcqOrderOtherMethod2Icon = AcqOrderOtherMethod2Icon;
    this.AcqOrderOtherMethod2SubTitle = AcqOrderOtherMethod2SubTitle;
    this.AcqOrderOtherMethod2Title = AcqOrderOtherMethod2Title;
    this.AcqOrderOtherMethods = AcqOrderOtherMethods;
    this.AcqOrderPrimary = AcqOrderPrimary;
    this.AcqOrderSumm = AcqOrderSumm;
    this.AcqOrderTitle = AcqOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root instead of parent, so bind
    // searches the right hierarchy. Attaching is done afterwards by addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_main_from_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the same order as the fields, and each failure jumps past the return with
    // id still holding the id just tried. For example, if AcqOrderOtherMethods is absent, the
    // seven earlier lookups succeed and the exception names AcqOrderOtherMethods, even if later
    // ids are also missing.
    missingId: {
      id = R.id.AcqKassaShimmer;
      View AcqKassaShimmer = ViewBindings.findChildViewById(rootView, id);
      if (AcqKassaShimmer == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1Icon;
      View AcqOrderOtherMethod1Icon = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod1Icon == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1SubTitle;
      View AcqOrderOtherMethod1SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod1SubTitle == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1Title;
      View AcqOrderOtherMethod1Title = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod1Title == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2Icon;
      View AcqOrderOtherMethod2Icon = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod2Icon == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2SubTitle;
      View AcqOrderOtherMethod2SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod2SubTitle == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2Title;
      View AcqOrderOtherMethod2Title = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod2Title == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethods;
      View AcqOrderOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethods == null) {
        break missingId;
      }

      id = R.id.AcqOrderPrimary;
      View AcqOrderPrimary = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderPrimary == null) {
        break missingId;
      }

      id = R.id.AcqOrderSumm;
      View AcqOrderSumm = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderSumm == null) {
        break missingId;
      }

      id = R.id.AcqOrderTitle;
      View AcqOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AcqMainFromShimmerBinding((ConstraintLayout) rootView, AcqKassaShimmer,
          AcqOrderOtherMethod1Icon, AcqOrderOtherMethod1SubTitle, AcqOrderOtherMethod1Title,
          AcqOrderOtherMethod2Icon, AcqOrderOtherMethod2SubTitle, AcqOrderOtherMethod2Title,
          AcqOrderOtherMethods, AcqOrderPrimary, AcqOrderSumm, AcqOrderTitle);
    }
    // getResourceName yields the package:type/entry form, so the message carries the readable
    // resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
