/*
 * Binds the cards_block_pager_item layout's views to typed final fields: six children located by
 * id, and the FrameLayout root, which also serves as cardBlockItemContainer. The inflate methods
 * create the layout and pass its root to bind. bind checks each child in field order and
 * constructs the binding only when none is missing; otherwise it throws with the missing id's
 * name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CardsBlockPagerItemBinding implements ViewBinding {
  /**
   * Same object as cardBlockItemContainer; bind sets both from the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cardBackground;

  @NonNull
  public final AppCompatImageView cardBlockIcon;

  @NonNull
  public final FrameLayout cardBlockItemContainer;

  @NonNull
  public final RelativeLayout cardBlockItemContainerBg;

  @NonNull
  public final TextView cardsBlockPagerItemDetailsBtnText;

  @NonNull
  public final RelativeLayout moreAboutCard;

  @NonNull
  public final AppCompatTextView tvCardBlockName;

  @NonNull
  public final AppCompatTextView tvCardDescription;

  /**
   * Private, so only bind supplies the arguments, and no field can be null.
   */
  private CardsBlockPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cardBackground, @NonNull AppCompatImageView cardBlockIcon,
      @NonNull FrameLayout cardBlockItemContainer,
      @NonNull RelativeLayout cardBlockItemContainerBg,
      @NonNull TextView cardsBlockPagerItemDetailsBtnText, @NonNull RelativeLayout moreAboutCard,
      @NonNull AppCompatTextView tvCardBlockName, @NonNull AppCompatTextView tvCardDescription) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardBlockIcon = cardBlockIcon;
    this.cardBlockItemContainer = cardBlockItemContainer;
    this.cardBlockItemContainerBg = cardBlockItemContainerBg;
    this.cardsBlockPagerItemDetailsBtnText = cardsBlockPagerItemDetailsBtnText;
    this.moreAboutCard = moreAboutCard;
    this.tvCardBlockName = tvCardBlockName;
    this.tvCardDescription = tvCardDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsBlockPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes are not turned into layout params, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsBlockPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout root itself. Attaching,
    // when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_block_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsBlockPagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.card_background;
      AppCompatImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_block_icon;
      AppCompatImageView cardBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockIcon == null) {
        break missingId;
      }

      // The root is this container. It is cast instead of looked up, because findChildViewById
      // does not match the root itself, so there is no null check, and a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout cardBlockItemContainer = (FrameLayout) rootView;

      id = R.id.card_block_item_container_bg;
      RelativeLayout cardBlockItemContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockItemContainerBg == null) {
        break missingId;
      }

      id = R.id.cards_block_pager_item_details_btn_text;
      TextView cardsBlockPagerItemDetailsBtnText = ViewBindings.findChildViewById(rootView, id);
      if (cardsBlockPagerItemDetailsBtnText == null) {
        break missingId;
      }

      id = R.id.more_about_card;
      RelativeLayout moreAboutCard = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutCard == null) {
        break missingId;
      }

      id = R.id.tv_card_block_name;
      AppCompatTextView tvCardBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBlockName == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      AppCompatTextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      // Reached only after all six child lookups return views.
      return new CardsBlockPagerItemBinding((FrameLayout) rootView, cardBackground, cardBlockIcon,
          cardBlockItemContainer, cardBlockItemContainerBg, cardsBlockPagerItemDetailsBtnText,
          moreAboutCard, tvCardBlockName, tvCardDescription);
    }
    // Example: if card_background and card_block_icon are found but card_block_item_container_bg
    // is not, id holds that constant when the break fires, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
