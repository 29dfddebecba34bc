/*
 * Binds one payment history row: a divider, amount, date and failed texts, an icon, a subtitle and
 * a title, all under a RelativeLayout root. inflate loads the layout and passes the root to bind.
 * bind searches for the seven children by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id not found. No child is optional, so a layout
 * missing any one of them cannot be bound.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * A view binding for {@code R.layout.payment_history_item}.
 */
public final class PaymentHistoryItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view to RelativeLayout when constructing,
   * so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider
   */
  @NonNull
  public final DividerView divider;

  /**
   * The payment history item amount
   */
  @NonNull
  public final AppCompatTextView paymentHistoryItemAmount;

  /**
   * The payment history item date
   */
  @NonNull
  public final AppCompatTextView paymentHistoryItemDate;

  /**
   * The payment history item failed
   */
  @NonNull
  public final AppCompatTextView paymentHistoryItemFailed;

  /**
   * The payment history item icon
   */
  @NonNull
  public final IconView paymentHistoryItemIcon;

  /**
   * The payment history item subtitle
   */
  @NonNull
  public final AppCompatTextView paymentHistoryItemSubtitle;

  /**
   * The payment history item title
   */
  @NonNull
  public final AppCompatTextView paymentHistoryItemTitle;

  private PaymentHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull DividerView divider,
      @NonNull AppCompatTextView paymentHistoryItemAmount,
      @NonNull AppCompatTextView paymentHistoryItemDate,
      @NonNull AppCompatTextView paymentHistoryItemFailed,
      @NonNull IconView paymentHistoryItemIcon,
      @NonNull AppCompatTextView paymentHistoryItemSubtitle,
      @NonNull AppCompatTextView paymentHistoryItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentHistoryItemAmount = paymentHistoryItemAmount;
    this.paymentHistoryItemDate = paymentHistoryItemDate;
    this.paymentHistoryItemFailed = paymentHistoryItemFailed;
    this.paymentHistoryItemIcon = paymentHistoryItemIcon;
    this.paymentHistoryItemSubtitle = paymentHistoryItemSubtitle;
    this.paymentHistoryItemTitle = paymentHistoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here gives the root matching layout params without attaching it. Attaching
    // happens below only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break hands the exact missing id to the throw. For
    // example, with the divider, amount and date present but the failed text absent, the icon,
    // subtitle and title are not searched and the message ends in
    // ":id/payment_history_item_failed".
    missingId: {
      // PaymentCategoryItemBinding also looks up the divider id, and there it is also a
      // DividerView. The same id name is reused across both layouts.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payment_history_item_amount;
      AppCompatTextView paymentHistoryItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryItemAmount == null) {
        break missingId;
      }

      id = R.id.payment_history_item_date;
      AppCompatTextView paymentHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryItemDate == null) {
        break missingId;
      }

      id = R.id.payment_history_item_failed;
      AppCompatTextView paymentHistoryItemFailed = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryItemFailed == null) {
        break missingId;
      }

      id = R.id.payment_history_item_icon;
      IconView paymentHistoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryItemIcon == null) {
        break missingId;
      }

      id = R.id.payment_history_item_subtitle;
      AppCompatTextView paymentHistoryItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryItemSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_history_item_title;
      AppCompatTextView paymentHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryItemTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups return non-null. The root cast happens
      // here, after them, so a missing child is reported before a wrong root type would be.
      return new PaymentHistoryItemBinding((RelativeLayout) rootView, divider,
          paymentHistoryItemAmount, paymentHistoryItemDate, paymentHistoryItemFailed,
          paymentHistoryItemIcon, paymentHistoryItemSubtitle, paymentHistoryItemTitle);
    }
    // Resolves the failing id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
