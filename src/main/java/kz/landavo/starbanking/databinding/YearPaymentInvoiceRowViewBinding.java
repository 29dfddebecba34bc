/*
 * Wraps a row layout whose root view is itself a YearPaymentInvoiceRowView, and keeps typed
 * references to that root and to five child views. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each child by id and throws if any is absent. A successful
 * binding never changes its fields afterwards.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.YearPaymentInvoiceRowView;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class YearPaymentInvoiceRowViewBinding implements ViewBinding {
  @NonNull
  private final YearPaymentInvoiceRowView rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final YearPaymentInvoiceRowView paymentsRequestInvoiceItem;

  @NonNull
  public final RelativeLayout paymentsRequestInvoiceItemRow;

  @NonNull
  public final DividerView yearRequestInvoiceItemDivider;

  @NonNull
  public final AppCompatTextView yearRequestInvoiceItemHint;

  @NonNull
  public final AppCompatImageView yearRequestInvoiceItemIcon;

  @NonNull
  public final AppCompatTextView yearRequestInvoiceItemTitle;

  private YearPaymentInvoiceRowViewBinding(@NonNull YearPaymentInvoiceRowView rootView,
      @NonNull YearPaymentInvoiceRowView paymentsRequestInvoiceItem,
      @NonNull RelativeLayout paymentsRequestInvoiceItemRow,
      @NonNull DividerView yearRequestInvoiceItemDivider,
      @NonNull AppCompatTextView yearRequestInvoiceItemHint,
      @NonNull AppCompatImageView yearRequestInvoiceItemIcon,
      @NonNull AppCompatTextView yearRequestInvoiceItemTitle) {
    this.rootView = rootView;
    this.paymentsRequestInvoiceItem = paymentsRequestInvoiceItem;
    this.paymentsRequestInvoiceItemRow = paymentsRequestInvoiceItemRow;
    this.yearRequestInvoiceItemDivider = yearRequestInvoiceItemDivider;
    this.yearRequestInvoiceItemHint = yearRequestInvoiceItemHint;
    this.yearRequestInvoiceItemIcon = yearRequestInvoiceItemIcon;
    this.yearRequestInvoiceItemTitle = yearRequestInvoiceItemTitle;
  }

  @Override
  @NonNull
  public YearPaymentInvoiceRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static YearPaymentInvoiceRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root
    // element's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearPaymentInvoiceRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, with parent used only for layout params, and then
    // added by hand when asked. Passing attachToParent true with a null parent therefore fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.year_payment_invoice_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearPaymentInvoiceRowViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any child lookup if the root is not a
    // YearPaymentInvoiceRowView.
    YearPaymentInvoiceRowView paymentsRequestInvoiceItem = (YearPaymentInvoiceRowView) rootView;

    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below, and each
    // successful one falls through to the next check.
    missingId: {
      id = R.id.payments_request_invoice_item_row;
      RelativeLayout paymentsRequestInvoiceItemRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemRow == null) {
        break missingId;
      }

      id = R.id.year_request_invoice_item_divider;
      DividerView yearRequestInvoiceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (yearRequestInvoiceItemDivider == null) {
        break missingId;
      }

      id = R.id.year_request_invoice_item_hint;
      AppCompatTextView yearRequestInvoiceItemHint = ViewBindings.findChildViewById(rootView, id);
      if (yearRequestInvoiceItemHint == null) {
        break missingId;
      }

      id = R.id.year_request_invoice_item_icon;
      AppCompatImageView yearRequestInvoiceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearRequestInvoiceItemIcon == null) {
        break missingId;
      }

      id = R.id.year_request_invoice_item_title;
      AppCompatTextView yearRequestInvoiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearRequestInvoiceItemTitle == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded, so no field of the binding is null.
      return new YearPaymentInvoiceRowViewBinding((YearPaymentInvoiceRowView) rootView,
          paymentsRequestInvoiceItem, paymentsRequestInvoiceItemRow, yearRequestInvoiceItemDivider,
          yearRequestInvoiceItemHint, yearRequestInvoiceItemIcon, yearRequestInvoiceItemTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
