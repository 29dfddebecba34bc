/*
 * Binds the investment product card, a CardView root holding a title, subtitle and amount, an
 * icon, a content RelativeLayout, a "more" row with its own text, and a LinearLayout for sub-rows.
 * Both inflate overloads build R.layout.item_products_bcc_invest and pass it to bind. bind
 * resolves all eight children by id and constructs the binding. The fields are final and point
 * into that single tree, so each inflated card needs a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ItemProductsBccInvestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemProductsBccInvestAmount;

  @NonNull
  public final RelativeLayout itemProductsBccInvestContent;

  @NonNull
  public final IconView itemProductsBccInvestIcon;

  /**
   * A LinearLayout separate from itemProductsBccInvestMoreText; the text view has its own field,
   * so its text can be set without searching inside this layout.
   */
  @NonNull
  public final LinearLayout itemProductsBccInvestMore;

  @NonNull
  public final TextView itemProductsBccInvestMoreText;

  /**
   * Rows added to this layout at runtime get no fields in this binding.
   */
  @NonNull
  public final LinearLayout itemProductsBccInvestSubs;

  @NonNull
  public final TextView itemProductsBccInvestSubtitle;

  @NonNull
  public final TextView itemProductsBccInvestTitle;

  /**
   * Private, and it takes the nine views in the order bind supplies them. Subtitle and title are
   * both TextView, so swapping them in either place still compiles but crosses the fields.
   */
  private ItemProductsBccInvestBinding(@NonNull CardView rootView,
      @NonNull TextView itemProductsBccInvestAmount,
      @NonNull RelativeLayout itemProductsBccInvestContent,
      @NonNull IconView itemProductsBccInvestIcon,
      @NonNull LinearLayout itemProductsBccInvestMore,
      @NonNull TextView itemProductsBccInvestMoreText,
      @NonNull LinearLayout itemProductsBccInvestSubs,
      @NonNull TextView itemProductsBccInvestSubtitle,
      @NonNull TextView itemProductsBccInvestTitle) {
    this.rootView = rootView;
    this.itemProductsBccInvestAmount = itemProductsBccInvestAmount;
    this.itemProductsBccInvestContent = itemProductsBccInvestContent;
    this.itemProductsBccInvestIcon = itemProductsBccInvestIcon;
    this.itemProductsBccInvestMore = itemProductsBccInvestMore;
    this.itemProductsBccInvestMoreText = itemProductsBccInvestMoreText;
    this.itemProductsBccInvestSubs = itemProductsBccInvestSubs;
    this.itemProductsBccInvestSubtitle = itemProductsBccInvestSubtitle;
    this.itemProductsBccInvestTitle = itemProductsBccInvestTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsBccInvestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes on the root element produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsBccInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; when attachToParent is true, addView is called on
    // it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_products_bcc_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in alphabetical order of their ids, from amount to title, and
   * breaks out on the first null with that id kept in id. For example, if only the subs layout is
   * missing, amount through more_text succeed, id becomes item_products_bcc_invest_subs, and the
   * exception names it. The root is cast to CardView only after all lookups, so a root of another
   * type yields ClassCastException.
   */
  @NonNull
  public static ItemProductsBccInvestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_products_bcc_invest_amount;
      TextView itemProductsBccInvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestAmount == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_content;
      RelativeLayout itemProductsBccInvestContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestContent == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_icon;
      IconView itemProductsBccInvestIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestIcon == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_more;
      LinearLayout itemProductsBccInvestMore = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestMore == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_more_text;
      TextView itemProductsBccInvestMoreText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestMoreText == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_subs;
      LinearLayout itemProductsBccInvestSubs = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestSubs == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_subtitle;
      TextView itemProductsBccInvestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestSubtitle == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_title;
      TextView itemProductsBccInvestTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestTitle == null) {
        break missingId;
      }

      return new ItemProductsBccInvestBinding((CardView) rootView, itemProductsBccInvestAmount,
          itemProductsBccInvestContent, itemProductsBccInvestIcon, itemProductsBccInvestMore,
          itemProductsBccInvestMoreText, itemProductsBccInvestSubs, itemProductsBccInvestSubtitle,
          itemProductsBccInvestTitle);
    }
    // getResourceName returns the full package:type/name form, so the message identifies exactly
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
