/*
 * Looks up the views of the product_card_item layout once and keeps them as fields, so callers
 * avoid repeated id searches. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind fetches each required child by id in a fixed order and only then calls the private
 * constructor with all of them. The root must be a LinearLayout, and every listed id must be
 * present under it; the first absent id ends binding with a NullPointerException naming that id.
 * The object holds only view references and no other state, so calling bind again on the same root
 * rebuilds an equivalent binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ProductCardItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; productCardItem refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView accountCardAdditionalIcon;

  @NonNull
  public final AppCompatTextView accountCardNumber;

  @NonNull
  public final AppCompatTextView accountItemAmount;

  @NonNull
  public final AppCompatTextView accountItemBlocked;

  @NonNull
  public final LinearLayout accountItemCardContainer;

  @NonNull
  public final AppCompatTextView accountItemGpay;

  @NonNull
  public final LinearLayout accountItemHelpContainer;

  @NonNull
  public final LinearLayout accountItemHelpItems;

  @NonNull
  public final AppCompatTextView accountItemSubtitle;

  @NonNull
  public final LinearLayout accountItemSubtitleContainer;

  @NonNull
  public final LinearLayout accountItemSubtitleHelpsContainer;

  @NonNull
  public final AppCompatTextView accountItemTitle;

  @NonNull
  public final RelativeLayout accountItemTitleContainer;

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
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Not filled by an id lookup: bind passes the root itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout productCardItem;

  @NonNull
  public final FrameLayout productCardItemExpandableItem;

  @NonNull
  public final TextView tvCardMain;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the parameters follow the field order.
   */
  private ProductCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView accountCardAdditionalIcon,
      @NonNull AppCompatTextView accountCardNumber, @NonNull AppCompatTextView accountItemAmount,
      @NonNull AppCompatTextView accountItemBlocked,
      @NonNull LinearLayout accountItemCardContainer, @NonNull AppCompatTextView accountItemGpay,
      @NonNull LinearLayout accountItemHelpContainer, @NonNull LinearLayout accountItemHelpItems,
      @NonNull AppCompatTextView accountItemSubtitle,
      @NonNull LinearLayout accountItemSubtitleContainer,
      @NonNull LinearLayout accountItemSubtitleHelpsContainer,
      @NonNull AppCompatTextView accountItemTitle,
      @NonNull RelativeLayout accountItemTitleContainer,
      @NonNull LinearLayout accountSubtitleIconsContainer,
      @NonNull LinearLayout blockingContainer, @NonNull RelativeLayout cardContainer,
      @NonNull IconView cardImageContainer, @NonNull AppCompatImageView cardPaysys,
      @NonNull View divider, @NonNull LinearLayout productCardItem,
      @NonNull FrameLayout productCardItemExpandableItem, @NonNull TextView tvCardMain) {
    this.rootView = rootView;
    this.accountCardAdditionalIcon = accountCardAdditionalIcon;
    this.accountCardNumber = accountCardNumber;
    this.accountItemAmount = accountItemAmount;
    this.accountItemBlocked = accountItemBlocked;
    this.accountItemCardContainer = accountItemCardContainer;
    this.accountItemGpay = accountItemGpay;
    this.accountItemHelpContainer = accountItemHelpContainer;
    this.accountItemHelpItems = accountItemHelpItems;
    this.accountItemSubtitle = accountItemSubtitle;
    this.accountItemSubtitleContainer = accountItemSubtitleContainer;
    this.accountItemSubtitleHelpsContainer = accountItemSubtitleHelpsContainer;
    this.accountItemTitle = accountItemTitle;
    this.accountItemTitleContainer = accountItemTitleContainer;
    this.accountSubtitleIconsContainer = accountSubtitleIconsContainer;
    this.blockingContainer = blockingContainer;
    this.cardContainer = cardContainer;
    this.cardImageContainer = cardImageContainer;
    this.cardPaysys = cardPaysys;
    this.divider = divider;
    this.productCardItem = productCardItem;
    this.productCardItemExpandableItem = productCardItemExpandableItem;
    this.tvCardMain = tvCardMain;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params; the caller adds the root to a container later.
   */
  @NonNull
  public static ProductCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.product_card_item, parent, false);
    // Attaches only on request, and a true attachToParent needs a non-null parent because addView
    // is called on it; either way the binding is built from the new root, not from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. Each lookup assigns id first and breaks out of the
   * labeled block on a null result, so the code after the block runs only when a view is missing.
   */
  @NonNull
  public static ProductCardItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this block skips the return and leaves id at the first id that was not
    // found; views are checked in the order written, so when two views are absent only the earlier
    // one is reported.
    missingId: {
      id = R.id.account_card_additional_icon;
      // The lookup searches under rootView and gives null when the id is absent; its generic
      // result is assigned to the declared type, so a view of another class under this id fails
      // with ClassCastException instead of the missing-view error.
      AppCompatImageView accountCardAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountCardAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.account_card_number;
      AppCompatTextView accountCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountCardNumber == null) {
        break missingId;
      }

      id = R.id.account_item_amount;
      AppCompatTextView accountItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (accountItemAmount == null) {
        break missingId;
      }

      id = R.id.account_item_blocked;
      AppCompatTextView accountItemBlocked = ViewBindings.findChildViewById(rootView, id);
      if (accountItemBlocked == null) {
        break missingId;
      }

      id = R.id.account_item_card_container;
      LinearLayout accountItemCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemCardContainer == null) {
        break missingId;
      }

      id = R.id.account_item_gpay;
      AppCompatTextView accountItemGpay = ViewBindings.findChildViewById(rootView, id);
      if (accountItemGpay == null) {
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
      LinearLayout accountItemSubtitleHelpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitleHelpsContainer == null) {
        break missingId;
      }

      id = R.id.account_item_title;
      AppCompatTextView accountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountItemTitle == null) {
        break missingId;
      }

      id = R.id.account_item_title_container;
      RelativeLayout accountItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemTitleContainer == null) {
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
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_image_container;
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

      // The root is the card item itself, so no lookup is made; a root that is not a LinearLayout
      // throws ClassCastException here, before the last two lookups run.
      LinearLayout productCardItem = (LinearLayout) rootView;

      id = R.id.product_card_item_expandable_item;
      FrameLayout productCardItemExpandableItem = ViewBindings.findChildViewById(rootView, id);
      if (productCardItemExpandableItem == null) {
        break missingId;
      }

      id = R.id.tv_card_main;
      TextView tvCardMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMain == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded, so every constructor argument is
      // non-null, as its annotations require.
      return new ProductCardItemBinding((LinearLayout) rootView, accountCardAdditionalIcon,
          accountCardNumber, accountItemAmount, accountItemBlocked, accountItemCardContainer,
          accountItemGpay, accountItemHelpContainer, accountItemHelpItems, accountItemSubtitle,
          accountItemSubtitleContainer, accountItemSubtitleHelpsContainer, accountItemTitle,
          accountItemTitleContainer, accountSubtitleIconsContainer, blockingContainer,
          cardContainer, cardImageContainer, cardPaysys, divider, productCardItem,
          productCardItemExpandableItem, tvCardMain);
    }
    // Turns the failing id into its full resource name in package:type/entry form, so the message
    // names the view instead of a bare integer; for example, a missing account_card_number gives a
    // name ending in id/account_card_number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
