/*
 * Holds typed references to the views of one moneybox pager item, whose root is a
 * MoneyboxItemView. The inflate overloads build the layout and hand its root to bind. bind looks
 * up the replenish button, the image, the detail title and the amount and remaining-amount text
 * views, then returns them together. The root fills both the private root field and the public
 * moneyboxDetailsItemContainer field, so the two always name the same object. A missing child view
 * ends binding with a NullPointerException that names its resource.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.moneybox.MoneyboxItemView;

public final class MoneyboxPagerItemBinding implements ViewBinding {
  @NonNull
  private final MoneyboxItemView rootView;

  @NonNull
  public final AppCompatButton buttonMoneyboxReplenish;

  @NonNull
  public final AppCompatImageView imageMoneybox;

  @NonNull
  public final TextView moneyboxDetailTitle;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final MoneyboxItemView moneyboxDetailsItemContainer;

  @NonNull
  public final TextView textMoneyboxAmount;

  @NonNull
  public final TextView textMoneyboxRemainingAmount;

  private MoneyboxPagerItemBinding(@NonNull MoneyboxItemView rootView,
      @NonNull AppCompatButton buttonMoneyboxReplenish,
      @NonNull AppCompatImageView imageMoneybox, @NonNull TextView moneyboxDetailTitle,
      @NonNull MoneyboxItemView moneyboxDetailsItemContainer,
      @NonNull TextView textMoneyboxAmount, @NonNull TextView textMoneyboxRemainingAmount) {
    this.rootView = rootView;
    this.buttonMoneyboxReplenish = buttonMoneyboxReplenish;
    this.imageMoneybox = imageMoneybox;
    this.moneyboxDetailTitle = moneyboxDetailTitle;
    this.moneyboxDetailsItemContainer = moneyboxDetailsItemContainer;
    this.textMoneyboxAmount = textMoneyboxAmount;
    this.textMoneyboxRemainingAmount = textMoneyboxRemainingAmount;
  }

  @Override
  @NonNull
  public MoneyboxItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller is expected to add getRoot to a container later, as a
    // pager adapter would.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item's own root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.moneybox_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxPagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_moneybox_replenish;
      AppCompatButton buttonMoneyboxReplenish = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoneyboxReplenish == null) {
        break missingId;
      }

      id = R.id.image_moneybox;
      AppCompatImageView imageMoneybox = ViewBindings.findChildViewById(rootView, id);
      if (imageMoneybox == null) {
        break missingId;
      }

      id = R.id.moneybox_detail_title;
      TextView moneyboxDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxDetailTitle == null) {
        break missingId;
      }

      // The container is the root view itself, so no lookup can fail here and id keeps the
      // moneybox_detail_title value. If the root is not a MoneyboxItemView, this cast throws
      // ClassCastException before the two amount views are ever checked.
      MoneyboxItemView moneyboxDetailsItemContainer = (MoneyboxItemView) rootView;

      id = R.id.text_moneybox_amount;
      TextView textMoneyboxAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyboxAmount == null) {
        break missingId;
      }

      id = R.id.text_moneybox_remaining_amount;
      TextView textMoneyboxRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyboxRemainingAmount == null) {
        break missingId;
      }

      // This repeats the cast from above, so rootView and moneyboxDetailsItemContainer end up as
      // the same reference.
      return new MoneyboxPagerItemBinding((MoneyboxItemView) rootView, buttonMoneyboxReplenish,
          imageMoneybox, moneyboxDetailTitle, moneyboxDetailsItemContainer, textMoneyboxAmount,
          textMoneyboxRemainingAmount);
    }
    // id holds only the ID of the lookup that just returned null, e.g. text_moneybox_amount if
    // that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
