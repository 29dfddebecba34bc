/*
 * Gives typed access to the views of the view_shym_person layout, whose root must be a
 * ShymPersonPaymentInvoiceRowView. Both inflate overloads create the layout detached and pass its
 * root to bind. bind casts the root and then looks up five required children by id in order,
 * throwing on the first one that is absent. The root is exposed twice, through getRoot and through
 * paymentsRequestInvoiceItem, and both refer to the same object.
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
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.ShymPersonPaymentInvoiceRowView;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class ViewShymPersonBinding implements ViewBinding {
  @NonNull
  private final ShymPersonPaymentInvoiceRowView rootView;

  /**
   * This is the same object as rootView; bind gets it by casting the root, not by an id search, so
   * it can never be reported as missing.
   */
  @NonNull
  public final ShymPersonPaymentInvoiceRowView paymentsRequestInvoiceItem;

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

  private ViewShymPersonBinding(@NonNull ShymPersonPaymentInvoiceRowView rootView,
      @NonNull ShymPersonPaymentInvoiceRowView paymentsRequestInvoiceItem,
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

  /**
   * Narrows the ViewBinding return type to the concrete row view, so callers can use its methods
   * without a cast.
   */
  @Override
  @NonNull
  public ShymPersonPaymentInvoiceRowView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the layout's root are not applied and the view
   * is not attached anywhere.
   */
  @NonNull
  public static ViewShymPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShymPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters, and the call returns the
    // layout's own root, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.view_shym_person, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true, parent must not be
    // null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShymPersonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error below.
      ShymPersonPaymentInvoiceRowView paymentsRequestInvoiceItem = (ShymPersonPaymentInvoiceRowView) rootView;

      // The five lookups run in this order, and only the first absent id is reported even when
      // several are missing.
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

      return new ViewShymPersonBinding((ShymPersonPaymentInvoiceRowView) rootView,
          paymentsRequestInvoiceItem, paymentsRequestInvoiceItemRow, yearRequestInvoiceItemDivider,
          yearRequestInvoiceItemHint, yearRequestInvoiceItemIcon, yearRequestInvoiceItemTitle);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
