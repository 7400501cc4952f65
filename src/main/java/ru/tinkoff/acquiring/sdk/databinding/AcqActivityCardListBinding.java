/*
 * Binds the card-list screen, rooted at a CoordinatorLayout, to typed fields. These are a base
 * LinearLayout, a toolbar, a ViewFlipper and three included sub-layouts for content, a shimmer
 * placeholder and a stub, each held as its own nested binding. bind resolves the ids one after
 * another, wrapping included views through their bindings, and returns a holder only after every
 * view is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * inflate overloads differ only in whether the result is added to a parent.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqActivityCardListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout acqCardListBase;

  @NonNull
  public final AcqCardListContentBinding acqCardListContent;

  /**
   * Refers to the same CoordinatorLayout as the root; bind fills it by casting rootView, not by
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout acqCardListRoot;

  @NonNull
  public final AcqCardListShimmerBinding acqCardListShimmer;

  @NonNull
  public final AcqListStubBinding acqCardListStub;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final ViewFlipper acqViewFlipper;

  private AcqActivityCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout acqCardListBase,
      @NonNull AcqCardListContentBinding acqCardListContent,
      @NonNull CoordinatorLayout acqCardListRoot,
      @NonNull AcqCardListShimmerBinding acqCardListShimmer,
      @NonNull AcqListStubBinding acqCardListStub, @NonNull Toolbar acqToolbar,
      @NonNull ViewFlipper acqViewFlipper) {
    this.rootView = rootView;
    this.acqCardListBase = acqCardListBase;
    this.acqCardListContent = acqCardListContent;
    this.acqCardListRoot = acqCardListRoot;
    this.acqCardListShimmer = acqCardListShimmer;
    this.acqCardListStub = acqCardListStub;
    this.acqToolbar = acqToolbar;
    this.acqViewFlipper = acqViewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching happens below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.acq_activity_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityCardListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view's resource id, so the thrown
    // message names it. For example, a layout without the toolbar id fails after the four lookups
    // before it succeeded.
    missingId: {
      id = R.id.acq_card_list_base;
      LinearLayout acqCardListBase = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListBase == null) {
        break missingId;
      }

      id = R.id.acq_card_list_content;
      View acqCardListContent = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListContent == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so they are created even when a
      // later lookup fails and the whole bind throws.
      AcqCardListContentBinding binding_acqCardListContent = AcqCardListContentBinding.bind(acqCardListContent);

      // A root that is not a CoordinatorLayout fails here with ClassCastException rather than the
      // missing-view error.
      CoordinatorLayout acqCardListRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_card_list_shimmer;
      View acqCardListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListShimmer == null) {
        break missingId;
      }
      AcqCardListShimmerBinding binding_acqCardListShimmer = AcqCardListShimmerBinding.bind(acqCardListShimmer);

      id = R.id.acq_card_list_stub;
      View acqCardListStub = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListStub == null) {
        break missingId;
      }
      AcqListStubBinding binding_acqCardListStub = AcqListStubBinding.bind(acqCardListStub);

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.acq_view_flipper;
      ViewFlipper acqViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (acqViewFlipper == null) {
        break missingId;
      }

      return new AcqActivityCardListBinding((CoordinatorLayout) rootView, acqCardListBase,
          binding_acqCardListContent, acqCardListRoot, binding_acqCardListShimmer,
          binding_acqCardListStub, acqToolbar, acqViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
