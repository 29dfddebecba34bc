/*
 * Wraps the R.layout.item_moneybox_accelerator layout, holding its LinearLayout root and sixteen
 * required child views: title and subtitle texts, card number and icons, help and blocking
 * containers, a card block, a divider and tvCardMain. Both inflate overloads inflate the layout
 * unattached, attach it by hand on request, and pass the root to bind. bind looks up all sixteen
 * IDs one after another and passes them to the private constructor, so every public field is
 * non-null once an instance exists. If any lookup fails, the search stops at that ID and a
 * NullPointerException names it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemMoneyboxAcceleratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView accountCardAdditionalIcon;

  @NonNull
  public final AppCompatTextView accountCardNumber;

  @NonNull
  public final LinearLayout accountItemCardContainer;

  @NonNull
  public final LinearLayout accountItemHelpContainer;

  @NonNull
  public final LinearLayout accountItemHelpItems;

  @NonNull
  public final AppCompatTextView accountItemSubtitle;

  @NonNull
  public final LinearLayout accountItemSubtitleContainer;

  @NonNull
  public final TextView accountItemSubtitleHelpsContainer;

  @NonNull
  public final AppCompatTextView accountItemTitle;

  @NonNull
  public final LinearLayout accountSubtitleIconsContainer;

  @NonNull
  public final LinearLayout blockingContainer;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final IconView cardImageContainer;

  @NonNull
  public final AppCompatImageView cardPaysys;

  /**
   * Declared as plain View, so the divider ID may sit on any view class in the layout without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCardMain;

  /**
   * Private, so bind is the only way to build an instance, and it calls this constructor only
   * after every lookup has returned a view.
   */
  private ItemMoneyboxAcceleratorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView accountCardAdditionalIcon,
      @NonNull AppCompatTextView accountCardNumber,
      @NonNull LinearLayout accountItemCardContainer,
      @NonNull LinearLayout accountItemHelpContainer,
      @NonNull LinearLayout accountItemHelpItems,
      @NonNull AppCompatTextView accountItemSubtitle,
      @NonNull LinearLayout accountItemSubtitleContainer,
      @NonNull TextView accountItemSubtitleHelpsContainer,
      @NonNull AppCompatTextView accountItemTitle,
      @NonNull LinearLayout accountSubtitleIconsContainer,
      @NonNull LinearLayout blockingContainer, @NonNull RelativeLayout cardContainer,
      @NonNull IconView cardImageContainer, @NonNull AppCompatImageView cardPaysys,
      @NonNull View divider, @NonNull TextView tvCardMain) {
    this.rootView = rootView;
    this.accountCardAdditionalIcon = accountCardAdditionalIcon;
    this.accountCardNumber = accountCardNumber;
    this.accountItemCardContainer = accountItemCardContainer;
    this.accountItemHelpContainer = accountItemHelpContainer;
    this.accountItemHelpItems = accountItemHelpItems;
    this.accountItemSubtitle = accountItemSubtitle;
    this.accountItemSubtitleContainer = accountItemSubtitleContainer;
    this.accountItemSubtitleHelpsContainer = accountItemSubtitleHelpsContainer;
    this.accountItemTitle = accountItemTitle;
    this.accountSubtitleIconsContainer = accountSubtitleIconsContainer;
    this.blockingContainer = blockingContainer;
    this.cardContainer = cardContainer;
    this.cardImageContainer = cardImageContainer;
    this.cardPaysys = cardPaysys;
    this.divider = divider;
    this.tvCardMain = tvCardMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyboxAcceleratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyboxAcceleratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment is left to addView below so
    // the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_moneybox_accelerator, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyboxAcceleratorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs are searched in alphabetical order, which fixes which one is reported when several
      // are absent; e.g. with both blocking_container and divider missing, the message names
      // blocking_container.
      id = R.id.account_card_additional_icon;
      // The found view is cast to the declared local type, so a view with this ID but another
      // class throws ClassCastException rather than the missing-view exception.
      AppCompatImageView accountCardAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountCardAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.account_card_number;
      AppCompatTextView accountCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountCardNumber == null) {
        break missingId;
      }

      id = R.id.account_item_card_container;
      LinearLayout accountItemCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemCardContainer == null) {
        break missingId;
      }

      id = R.id.account_item_help_container;
      LinearLayout accountItemHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemHelpContainer == null) {
        break missingId;
      }

      id = R.id.account_item_help_items;
      LinearLayout accountItemHelpItems = ViewBindings.findChildViewById(rootView, id);
      if (accountItemHelpItems == null) {
        break missingId;
      }

      id = R.id.account_item_subtitle;
      AppCompatTextView accountItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitle == null) {
        break missingId;
      }

      id = R.id.account_item_subtitle_container;
      LinearLayout accountItemSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.account_item_subtitle_helps_container;
      TextView accountItemSubtitleHelpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitleHelpsContainer == null) {
        break missingId;
      }

      id = R.id.account_item_title;
      AppCompatTextView accountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountItemTitle == null) {
        break missingId;
      }

      id = R.id.account_subtitle_icons_container;
      LinearLayout accountSubtitleIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtitleIconsContainer == null) {
        break missingId;
      }

      id = R.id.blocking_container;
      LinearLayout blockingContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockingContainer == null) {
        break missingId;
      }

      id = R.id.card_container;
      // Among these children, only cardContainer is a RelativeLayout.
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_image_container;
      // IconView is the app's own widget class, so a plain image view carrying this ID would fail
      // the cast.
      IconView cardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardImageContainer == null) {
        break missingId;
      }

      id = R.id.card_paysys;
      AppCompatImageView cardPaysys = ViewBindings.findChildViewById(rootView, id);
      if (cardPaysys == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_card_main;
      TextView tvCardMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMain == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; six of them are
      // LinearLayouts and three are AppCompatTextViews, so swapping two of the same type would
      // still compile but bind those fields to the wrong views. The root must be a LinearLayout or
      // the cast throws.
      return new ItemMoneyboxAcceleratorBinding((LinearLayout) rootView, accountCardAdditionalIcon,
          accountCardNumber, accountItemCardContainer, accountItemHelpContainer,
          accountItemHelpItems, accountItemSubtitle, accountItemSubtitleContainer,
          accountItemSubtitleHelpsContainer, accountItemTitle, accountSubtitleIconsContainer,
          blockingContainer, cardContainer, cardImageContainer, cardPaysys, divider, tvCardMain);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
