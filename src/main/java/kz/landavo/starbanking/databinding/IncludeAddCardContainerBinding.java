/*
 * Collects typed references to the views of the add-card container layout, whose root is a
 * FrameLayout. inflate builds the layout detached, adds it to a parent only on request, and hands
 * the new root to bind. bind resolves seven children by id and reuses the root itself as the card
 * block item container. The first child it cannot find stops bind with an exception that names its
 * id.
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
import kz.landavo.starbanking.ui.widgets.IconView;

public final class IncludeAddCardContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconView cardBackground;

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
   * Receives the root twice, once as rootView and once as cardBlockItemContainer, so both fields
   * refer to the same FrameLayout.
   */
  private IncludeAddCardContainerBinding(@NonNull FrameLayout rootView,
      @NonNull IconView cardBackground, @NonNull AppCompatImageView cardBlockIcon,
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
  public static IncludeAddCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets a non-null parent supply the root's
    // layout parameters, while the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.include_add_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddCardContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on an early exit it holds the first id that was not
    // found.
    missingId: {
      id = R.id.card_background;
      IconView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_block_icon;
      AppCompatImageView cardBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockIcon == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. The cast throws
      // ClassCastException for a non-FrameLayout root, but only after the card_background and
      // card_block_icon lookups have passed, so an absent view among those two is reported first.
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

      // The root is cast again for the rootView field; by this point the earlier cast has already
      // succeeded, so this one cannot fail.
      return new IncludeAddCardContainerBinding((FrameLayout) rootView, cardBackground,
          cardBlockIcon, cardBlockItemContainer, cardBlockItemContainerBg,
          cardsBlockPagerItemDetailsBtnText, moreAboutCard, tvCardBlockName, tvCardDescription);
    }
    // id still holds the last id tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
