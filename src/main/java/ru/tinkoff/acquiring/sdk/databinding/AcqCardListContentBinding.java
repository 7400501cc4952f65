/*
 * Binds the card list content layout, whose root is a NestedScrollView holding two text views and
 * a RecyclerView. The inflate overloads build the tree and pass its root to bind. bind looks the
 * three children up in order and constructs the instance only when every one is present. Otherwise
 * it throws, naming the first missing id. The root type here differs from the LinearLayout roots
 * of the sibling bindings, so getRoot returns NestedScrollView.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * {@link ViewBinding} implementation for acq_card_list_content.xml
 */
public final class AcqCardListContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView acqAddNewCard;

  @NonNull
  public final TextView acqAnotherCard;

  @NonNull
  public final RecyclerView acqCardListView;

  private AcqCardListContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView acqAddNewCard, @NonNull TextView acqAnotherCard,
      @NonNull RecyclerView acqCardListView) {
    this.rootView = rootView;
    this.acqAddNewCard = acqAddNewCard;
    this.acqAnotherCard = acqAnotherCard;
    this.acqCardListView = acqCardListView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind to cast. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.acq_card_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is add-new-card, another-card, then the list. For example, a tree lacking only the
    // RecyclerView passes two checks and reports acq_card_list_view.
    missingId: {
      id = R.id.acq_add_new_card;
      TextView acqAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (acqAddNewCard == null) {
        break missingId;
      }

      id = R.id.acq_another_card;
      TextView acqAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (acqAnotherCard == null) {
        break missingId;
      }

      id = R.id.acq_card_list_view;
      // Assignment to RecyclerView throws ClassCastException if the view with this id has another
      // type.
      RecyclerView acqCardListView = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a NestedScrollView.
      return new AcqCardListContentBinding((NestedScrollView) rootView, acqAddNewCard, acqAnotherCard,
          acqCardListView);
    }
    // The id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
