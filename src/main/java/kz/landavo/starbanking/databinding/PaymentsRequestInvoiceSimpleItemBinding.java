/*
 * Binds the views of the payments_request_invoice_simple_item layout to typed fields so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind checks the root type, looks up eight required child views by ID, and builds the
 * binding only when all of them are found. The root is itself the SimplePaymentInvoiceRowView, so
 * getRoot and the paymentsRequestInvoiceItem field hold the same object. A missing child stops
 * binding with a NullPointerException that names the absent ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.payment.request.simple.SimplePaymentInvoiceRowView;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class PaymentsRequestInvoiceSimpleItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and set once in the constructor.
   */
  @NonNull
  private final SimplePaymentInvoiceRowView rootView;

  /**
   * Same object as rootView, exposed under the layout's ID for the row view.
   */
  @NonNull
  public final SimplePaymentInvoiceRowView paymentsRequestInvoiceItem;

  @NonNull
  public final IconView paymentsRequestInvoiceItemAction;

  @NonNull
  public final CardView paymentsRequestInvoiceItemCard;

  @NonNull
  public final DividerView paymentsRequestInvoiceItemDivider;

  @NonNull
  public final TextView paymentsRequestInvoiceItemHint;

  @NonNull
  public final RelativeLayout paymentsRequestInvoiceItemRow;

  @NonNull
  public final RelativeLayout paymentsRequestInvoiceItemValueNonEditable;

  @NonNull
  public final TextView paymentsRequestInvoiceItemValueTitle;

  @NonNull
  public final TextView paymentsRequestInvoiceItemValueValue;

  /**
   * Private, so instances come only from bind after every required view has been found; all
   * arguments are non-null by then.
   */
  private PaymentsRequestInvoiceSimpleItemBinding(@NonNull SimplePaymentInvoiceRowView rootView,
      @NonNull SimplePaymentInvoiceRowView paymentsRequestInvoiceItem,
      @NonNull IconView paymentsRequestInvoiceItemAction,
      @NonNull CardView paymentsRequestInvoiceItemCard,
      @NonNull DividerView paymentsRequestInvoiceItemDivider,
      @NonNull TextView paymentsRequestInvoiceItemHint,
      @NonNull RelativeLayout paymentsRequestInvoiceItemRow,
      @NonNull RelativeLayout paymentsRequestInvoiceItemValueNonEditable,
      @NonNull TextView paymentsRequestInvoiceItemValueTitle,
      @NonNull TextView paymentsRequestInvoiceItemValueValue) {
    this.rootView = rootView;
    this.paymentsRequestInvoiceItem = paymentsRequestInvoiceItem;
    this.paymentsRequestInvoiceItemAction = paymentsRequestInvoiceItemAction;
    this.paymentsRequestInvoiceItemCard = paymentsRequestInvoiceItemCard;
    this.paymentsRequestInvoiceItemDivider = paymentsRequestInvoiceItemDivider;
    this.paymentsRequestInvoiceItemHint = paymentsRequestInvoiceItemHint;
    this.paymentsRequestInvoiceItemRow = paymentsRequestInvoiceItemRow;
    this.paymentsRequestInvoiceItemValueNonEditable = paymentsRequestInvoiceItemValueNonEditable;
    this.paymentsRequestInvoiceItemValueTitle = paymentsRequestInvoiceItemValueTitle;
    this.paymentsRequestInvoiceItemValueValue = paymentsRequestInvoiceItemValueValue;
  }

  @Override
  @NonNull
  public SimplePaymentInvoiceRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsRequestInvoiceSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsRequestInvoiceSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is used only to create fitting
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.payments_request_invoice_simple_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsRequestInvoiceSimpleItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a SimplePaymentInvoiceRowView. The root is
    // taken directly because findChildViewById searches only its children and would not match the
    // root's own ID.
    SimplePaymentInvoiceRowView paymentsRequestInvoiceItem = (SimplePaymentInvoiceRowView) rootView;

    // Holds the ID being looked up. Each step sets it before the lookup, so after a break it names
    // exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while success returns from
    // inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.payments_request_invoice_item_action;
      IconView paymentsRequestInvoiceItemAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemAction == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_card;
      CardView paymentsRequestInvoiceItemCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemCard == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_divider;
      DividerView paymentsRequestInvoiceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemDivider == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_hint;
      TextView paymentsRequestInvoiceItemHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemHint == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_row;
      RelativeLayout paymentsRequestInvoiceItemRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemRow == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_value_non_editable;
      RelativeLayout paymentsRequestInvoiceItemValueNonEditable = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemValueNonEditable == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_value_title;
      TextView paymentsRequestInvoiceItemValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemValueTitle == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_value_value;
      TextView paymentsRequestInvoiceItemValueValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemValueValue == null) {
        break missingId;
      }

      return new PaymentsRequestInvoiceSimpleItemBinding((SimplePaymentInvoiceRowView) rootView,
          paymentsRequestInvoiceItem, paymentsRequestInvoiceItemAction, paymentsRequestInvoiceItemCard,
          paymentsRequestInvoiceItemDivider, paymentsRequestInvoiceItemHint,
          paymentsRequestInvoiceItemRow, paymentsRequestInvoiceItemValueNonEditable,
          paymentsRequestInvoiceItemValueTitle, paymentsRequestInvoiceItemValueValue);
    }
    // For example, if the hint view is absent, id was last set to
    // R.id.payments_request_invoice_item_hint. getResourceName turns it into its full resource
    // name, and the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
