/*
 * Binds the eight child views of the cards_pager_item layout to typed final fields, with the
 * FrameLayout root kept apart and returned by getRoot. Here card_details_item_container is a child
 * found by id, not the root, so every field except the root goes through a lookup and a null
 * check. bind checks the children in field order and throws on the first one missing. The inflate
 * methods create the layout and delegate to bind, attaching the root to a parent only when asked.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.CardItemBackSideCvvView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class CardsPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconView cardBackground;

  @NonNull
  public final FrameLayout cardDetailsItemContainer;

  @NonNull
  public final CardItemBackSideCvvView cardDetailsItemContainerBack;

  @NonNull
  public final AppCompatImageView cardPaysys;

  @NonNull
  public final AppCompatImageView cardsPagerItemEdit;

  @NonNull
  public final AppCompatTextView tvCardMain;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  /**
   * Private; bind is the only caller and passes a found view for each parameter.
   */
  private CardsPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull IconView cardBackground, @NonNull FrameLayout cardDetailsItemContainer,
      @NonNull CardItemBackSideCvvView cardDetailsItemContainerBack,
      @NonNull AppCompatImageView cardPaysys, @NonNull AppCompatImageView cardsPagerItemEdit,
      @NonNull AppCompatTextView tvCardMain, @NonNull AppCompatTextView tvCardName,
      @NonNull AppCompatTextView tvCardNumber) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardDetailsItemContainer = cardDetailsItemContainer;
    this.cardDetailsItemContainerBack = cardDetailsItemContainerBack;
    this.cardPaysys = cardPaysys;
    this.cardsPagerItemEdit = cardsPagerItemEdit;
    this.tvCardMain = tvCardMain;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the call returns the layout root even when parent is given;
    // parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.cards_pager_item, parent, false);
    // A true attachToParent needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsPagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.card_background;
      IconView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      // This container is a descendant of the root, not the root, so it takes the same lookup and
      // null check as the other views.
      id = R.id.card_details_item_container;
      FrameLayout cardDetailsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsItemContainer == null) {
        break missingId;
      }

      id = R.id.card_details_item_container_back;
      // findChildViewById's generic result is assigned without an explicit cast, so a view of
      // another type under this id fails with ClassCastException at this assignment rather than
      // returning null.
      CardItemBackSideCvvView cardDetailsItemContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsItemContainerBack == null) {
        break missingId;
      }

      id = R.id.card_paysys;
      AppCompatImageView cardPaysys = ViewBindings.findChildViewById(rootView, id);
      if (cardPaysys == null) {
        break missingId;
      }

      id = R.id.cards_pager_item_edit;
      AppCompatImageView cardsPagerItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardsPagerItemEdit == null) {
        break missingId;
      }

      id = R.id.tv_card_main;
      AppCompatTextView tvCardMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMain == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout; it runs only
      // after all eight lookups have passed.
      return new CardsPagerItemBinding((FrameLayout) rootView, cardBackground,
          cardDetailsItemContainer, cardDetailsItemContainerBack, cardPaysys, cardsPagerItemEdit,
          tvCardMain, tvCardName, tvCardNumber);
    }
    // Example: if the first six views are found but tv_card_name is missing, id still holds that
    // constant, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
