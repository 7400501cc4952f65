/*
 * Binds the saved-cards screen to typed fields: background frame, content column, card ListView,
 * title, add and delete text actions, toolbar and a BottomContainer. inflate places the layout's
 * views directly into a required parent and binds that parent, so the parent becomes the root and
 * must contain every id afterward. bind looks the eight views up in a fixed order and returns the
 * holder only when all are present. The first absent id ends the search with a
 * NullPointerException naming it.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.BottomContainer;

public final class AcqActivitySavedCardsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, such as the parent
   * from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout acqActivityBackgroundLayout;

  @NonNull
  public final TextView acqAddCard;

  @NonNull
  public final BottomContainer acqBottomContainer;

  @NonNull
  public final ListView acqCardList;

  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final TextView acqDeleteCard;

  @NonNull
  public final TextView acqSelectCardTitle;

  @NonNull
  public final Toolbar acqToolbar;

  private AcqActivitySavedCardsBinding(@NonNull View rootView,
      @NonNull FrameLayout acqActivityBackgroundLayout, @NonNull TextView acqAddCard,
      @NonNull BottomContainer acqBottomContainer, @NonNull ListView acqCardList,
      @NonNull LinearLayout acqContent, @NonNull TextView acqDeleteCard,
      @NonNull TextView acqSelectCardTitle, @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqActivityBackgroundLayout = acqActivityBackgroundLayout;
    this.acqAddCard = acqAddCard;
    this.acqBottomContainer = acqBottomContainer;
    this.acqCardList = acqCardList;
    this.acqContent = acqContent;
    this.acqDeleteCard = acqDeleteCard;
    this.acqSelectCardTitle = acqSelectCardTitle;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here since the inflated views are attached to it and it is then used
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, LayoutInflater attaches the inflated views to parent.
    // bind then searches parent rather than a new root.
    inflater.inflate(R.layout.acq_activity_saved_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static AcqActivitySavedCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the view that was missing. For example,
    // if acq_card_list is absent, the three views before it were found and the message gives
    // acq_card_list's full resource name.
    missingId: {
      id = R.id.acq_activity_background_layout;
      FrameLayout acqActivityBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.acq_add_card;
      TextView acqAddCard = ViewBindings.findChildViewById(rootView, id);
      if (acqAddCard == null) {
        break missingId;
      }

      id = R.id.acq_bottom_container;
      BottomContainer acqBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqBottomContainer == null) {
        break missingId;
      }

      id = R.id.acq_card_list;
      ListView acqCardList = ViewBindings.findChildViewById(rootView, id);
      if (acqCardList == null) {
        break missingId;
      }

      id = R.id.acq_content;
      LinearLayout acqContent = ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_delete_card;
      TextView acqDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (acqDeleteCard == null) {
        break missingId;
      }

      id = R.id.acq_select_card_title;
      TextView acqSelectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqSelectCardTitle == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      // No cast of the root is needed because the root field is a plain View.
      return new AcqActivitySavedCardsBinding(rootView, acqActivityBackgroundLayout, acqAddCard,
          acqBottomContainer, acqCardList, acqContent, acqDeleteCard, acqSelectCardTitle,
          acqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
