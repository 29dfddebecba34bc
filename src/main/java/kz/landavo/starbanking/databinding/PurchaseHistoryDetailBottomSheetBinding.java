/*
 * Binds purchase_history_detail_bottom_sheet, a CardView root with nine AppCompatTextView children
 * that are looked up by id. The root itself fills paymentsInvoicesViewCard, so that field and
 * getRoot return the same object. Both inflate overloads pass their result to bind. bind searches
 * the nine ids in the order they are declared and only then calls the private constructor, so a
 * binding is never handed out with a view missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PurchaseHistoryDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind assigns the root itself here, so this field refers to the same object as
   * getRoot.
   */
  @NonNull
  public final CardView paymentsInvoicesViewCard;

  @NonNull
  public final AppCompatTextView purchaseHistoryBuyAmount;

  @NonNull
  public final AppCompatTextView purchaseHistoryCashback;

  @NonNull
  public final AppCompatTextView purchaseHistoryCreditAmount;

  @NonNull
  public final AppCompatTextView purchaseHistoryDescription;

  @NonNull
  public final AppCompatTextView purchaseHistoryFee;

  @NonNull
  public final AppCompatTextView purchaseHistoryOperationDate;

  @NonNull
  public final AppCompatTextView purchaseHistoryTime;

  @NonNull
  public final AppCompatTextView purchaseHistoryToPay;

  /**
   * Found under its own id, purchase_history_to_pay_2, which is separate from
   * purchaseHistoryToPay, so the two are independent views.
   */
  @NonNull
  public final AppCompatTextView purchaseHistoryToPay2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PurchaseHistoryDetailBottomSheetBinding(@NonNull CardView rootView,
      @NonNull CardView paymentsInvoicesViewCard, @NonNull AppCompatTextView purchaseHistoryBuyAmount,
      @NonNull AppCompatTextView purchaseHistoryCashback,
      @NonNull AppCompatTextView purchaseHistoryCreditAmount,
      @NonNull AppCompatTextView purchaseHistoryDescription,
      @NonNull AppCompatTextView purchaseHistoryFee,
      @NonNull AppCompatTextView purchaseHistoryOperationDate,
      @NonNull AppCompatTextView purchaseHistoryTime,
      @NonNull AppCompatTextView purchaseHistoryToPay,
      @NonNull AppCompatTextView purchaseHistoryToPay2) {
    this.rootView = rootView;
    this.paymentsInvoicesViewCard = paymentsInvoicesViewCard;
    this.purchaseHistoryBuyAmount = purchaseHistoryBuyAmount;
    this.purchaseHistoryCashback = purchaseHistoryCashback;
    this.purchaseHistoryCreditAmount = purchaseHistoryCreditAmount;
    this.purchaseHistoryDescription = purchaseHistoryDescription;
    this.purchaseHistoryFee = purchaseHistoryFee;
    this.purchaseHistoryOperationDate = purchaseHistoryOperationDate;
    this.purchaseHistoryTime = purchaseHistoryTime;
    this.purchaseHistoryToPay = purchaseHistoryToPay;
    this.purchaseHistoryToPay2 = purchaseHistoryToPay2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching, which leaves the card without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view. parent, when present, only shapes the
    // layout params, and the branch below attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_history_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type throws ClassCastException
      // before any missing text view is reported.
      CardView paymentsInvoicesViewCard = (CardView) rootView;

      id = R.id.purchase_history_buy_amount;
      // Each lookup first stores its id in id, so the failure path knows which lookup broke off.
      AppCompatTextView purchaseHistoryBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryBuyAmount == null) {
        break missingId;
      }

      id = R.id.purchase_history_cashback;
      AppCompatTextView purchaseHistoryCashback = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryCashback == null) {
        break missingId;
      }

      id = R.id.purchase_history_credit_amount;
      AppCompatTextView purchaseHistoryCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryCreditAmount == null) {
        break missingId;
      }

      id = R.id.purchase_history_description;
      AppCompatTextView purchaseHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryDescription == null) {
        break missingId;
      }

      id = R.id.purchase_history_fee;
      AppCompatTextView purchaseHistoryFee = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryFee == null) {
        break missingId;
      }

      id = R.id.purchase_history_operation_date;
      AppCompatTextView purchaseHistoryOperationDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryOperationDate == null) {
        break missingId;
      }

      id = R.id.purchase_history_time;
      AppCompatTextView purchaseHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryTime == null) {
        break missingId;
      }

      id = R.id.purchase_history_to_pay;
      AppCompatTextView purchaseHistoryToPay = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryToPay == null) {
        break missingId;
      }

      // Last lookup. Trace: if every view is present except purchase_history_fee and
      // purchase_history_to_pay_2, the fee lookup breaks first and this line is never reached.
      id = R.id.purchase_history_to_pay_2;
      AppCompatTextView purchaseHistoryToPay2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryToPay2 == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast again for the rootView slot, giving the same
      // object as paymentsInvoicesViewCard.
      return new PurchaseHistoryDetailBottomSheetBinding((CardView) rootView,
          paymentsInvoicesViewCard, purchaseHistoryBuyAmount, purchaseHistoryCashback,
          purchaseHistoryCreditAmount, purchaseHistoryDescription, purchaseHistoryFee,
          purchaseHistoryOperationDate, purchaseHistoryTime, purchaseHistoryToPay,
          purchaseHistoryToPay2);
    }
    // id holds the lookup that broke off, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
