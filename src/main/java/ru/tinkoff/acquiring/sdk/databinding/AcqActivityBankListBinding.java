/*
 * Binds the bank-list screen: a LinearLayout root holding a toolbar, a ViewFlipper and three
 * included sub-layouts, each wrapped in its own nested binding. The sub-layouts are the list
 * content, a shimmer placeholder and a stub. bind walks the ids in a fixed order, hands each
 * included view to that sub-layout's own bind, and builds the holder only when every lookup
 * succeeded. The first failure throws a NullPointerException naming the missing id. inflate feeds
 * bind either a detached root or one it has added to the given parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqActivityBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqBankListContentBinding acqBankListContent;

  @NonNull
  public final AcqBankListShimmerBinding acqBankListShimmer;

  @NonNull
  public final AcqListStubBinding acqBankListStub;

  /**
   * Same object as the root view, exposed under its own field; bind takes it from rootView instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout acqCardListRoot;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final ViewFlipper acqViewFlipper;

  private AcqActivityBankListBinding(@NonNull LinearLayout rootView,
      @NonNull AcqBankListContentBinding acqBankListContent,
      @NonNull AcqBankListShimmerBinding acqBankListShimmer,
      @NonNull AcqListStubBinding acqBankListStub, @NonNull LinearLayout acqCardListRoot,
      @NonNull Toolbar acqToolbar, @NonNull ViewFlipper acqViewFlipper) {
    this.rootView = rootView;
    this.acqBankListContent = acqBankListContent;
    this.acqBankListShimmer = acqBankListShimmer;
    this.acqBankListStub = acqBankListStub;
    this.acqCardListRoot = acqCardListRoot;
    this.acqToolbar = acqToolbar;
    this.acqViewFlipper = acqViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so only the parent's layout parameters apply. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.acq_activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityBankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acq_bank_list_content;
      View acqBankListContent = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListContent == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; for the content sub-layout that means the
      // included view itself must be a RecyclerView.
      AcqBankListContentBinding binding_acqBankListContent = AcqBankListContentBinding.bind(acqBankListContent);

      id = R.id.acq_bank_list_shimmer;
      View acqBankListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListShimmer == null) {
        break missingId;
      }
      AcqBankListShimmerBinding binding_acqBankListShimmer = AcqBankListShimmerBinding.bind(acqBankListShimmer);

      id = R.id.acq_bank_list_stub;
      View acqBankListStub = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListStub == null) {
        break missingId;
      }
      AcqListStubBinding binding_acqBankListStub = AcqListStubBinding.bind(acqBankListStub);

      // The root carries this id itself, so it is cast from rootView instead of being searched
      // for. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout acqCardListRoot = (LinearLayout) rootView;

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

      return new AcqActivityBankListBinding((LinearLayout) rootView, binding_acqBankListContent,
          binding_acqBankListShimmer, binding_acqBankListStub, acqCardListRoot, acqToolbar,
          acqViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
