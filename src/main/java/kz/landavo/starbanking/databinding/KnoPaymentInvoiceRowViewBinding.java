/*
 * Binds the invoice row layout, whose root is a KnoPaymentInvoiceRowView holding two parallel
 * groups of views, one prefixed city and one prefixed region. Each group has a container, a row, a
 * divider, a hint, an icon and a title. inflate creates the view and hands it to bind, which
 * resolves the twelve child views by ID in a fixed order and stops at the first one missing. The
 * root is exposed twice, through getRoot and through paymentsRequestInvoiceItem, and both give the
 * same object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.KnoPaymentInvoiceRowView;
import kz.landavo.starbanking.ui.widgets.DividerView;

/**
 * Every field is final and non-null once the object is built. The private constructor is reached
 * only from bind, after all lookups have succeeded.
 */
public final class KnoPaymentInvoiceRowViewBinding implements ViewBinding {
  @NonNull
  private final KnoPaymentInvoiceRowView rootView;

  @NonNull
  public final LinearLayout knoCityContainer;

  @NonNull
  public final RelativeLayout knoCityPaymentsRequestInvoiceItemRowLocal;

  @NonNull
  public final DividerView knoCityRequestInvoiceItemDivider;

  @NonNull
  public final AppCompatTextView knoCityRequestInvoiceItemHint;

  @NonNull
  public final AppCompatImageView knoCityRequestInvoiceItemIcon;

  @NonNull
  public final AppCompatTextView knoCityRequestInvoiceItemTitle;

  @NonNull
  public final LinearLayout knoRegionContainer;

  @NonNull
  public final RelativeLayout knoRegionPaymentsRequestInvoiceItemRow;

  @NonNull
  public final DividerView knoRegionRequestInvoiceItemDivider;

  @NonNull
  public final AppCompatTextView knoRegionRequestInvoiceItemHint;

  @NonNull
  public final AppCompatImageView knoRegionRequestInvoiceItemIcon;

  @NonNull
  public final AppCompatTextView knoRegionRequestInvoiceItemTitle;

  /**
   * This field refers to the same object as rootView, not to a child. bind fills it by casting the
   * root, not by looking up an ID.
   */
  @NonNull
  public final KnoPaymentInvoiceRowView paymentsRequestInvoiceItem;

  /**
   * The parameters follow the field order, city group first and then region group, and bind passes
   * its arguments in that same order. Adding a view therefore means changing the field, this
   * parameter list, the assignment and the call in bind together.
   */
  private KnoPaymentInvoiceRowViewBinding(@NonNull KnoPaymentInvoiceRowView rootView,
      @NonNull LinearLayout knoCityContainer,
      @NonNull RelativeLayout knoCityPaymentsRequestInvoiceItemRowLocal,
      @NonNull DividerView knoCityRequestInvoiceItemDivider,
      @NonNull AppCompatTextView knoCityRequestInvoiceItemHint,
      @NonNull AppCompatImageView knoCityRequestInvoiceItemIcon,
      @NonNull AppCompatTextView knoCityRequestInvoiceItemTitle,
      @NonNull LinearLayout knoRegionContainer,
      @NonNull RelativeLayout knoRegionPaymentsRequestInvoiceItemRow,
      @NonNull DividerView knoRegionRequestInvoiceItemDivider,
      @NonNull AppCompatTextView knoRegionRequestInvoiceItemHint,
      @NonNull AppCompatImageView knoRegionRequestInvoiceItemIcon,
      @NonNull AppCompatTextView knoRegionRequestInvoiceItemTitle,
      @NonNull KnoPaymentInvoiceRowView paymentsRequestInvoiceItem) {
    this.rootView = rootView;
    this.knoCityContainer = knoCityContainer;
    this.knoCityPaymentsRequestInvoiceItemRowLocal = knoCityPaymentsRequestInvoiceItemRowLocal;
    this.knoCityRequestInvoiceItemDivider = knoCityRequestInvoiceItemDivider;
    this.knoCityRequestInvoiceItemHint = knoCityRequestInvoiceItemHint;
    this.knoCityRequestInvoiceItemIcon = knoCityRequestInvoiceItemIcon;
    this.knoCityRequestInvoiceItemTitle = knoCityRequestInvoiceItemTitle;
    this.knoRegionContainer = knoRegionContainer;
    this.knoRegionPaymentsRequestInvoiceItemRow = knoRegionPaymentsRequestInvoiceItemRow;
    this.knoRegionRequestInvoiceItemDivider = knoRegionRequestInvoiceItemDivider;
    this.knoRegionRequestInvoiceItemHint = knoRegionRequestInvoiceItemHint;
    this.knoRegionRequestInvoiceItemIcon = knoRegionRequestInvoiceItemIcon;
    this.knoRegionRequestInvoiceItemTitle = knoRegionRequestInvoiceItemTitle;
    this.paymentsRequestInvoiceItem = paymentsRequestInvoiceItem;
  }

  @Override
  @NonNull
  public KnoPaymentInvoiceRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnoPaymentInvoiceRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnoPaymentInvoiceRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so even when
    // attachToParent is true the inflated row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.kno_payment_invoice_row_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnoPaymentInvoiceRowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that failed. City views
      // are checked before region views, so when several are missing the message names the
      // earliest one in this order.
      id = R.id.kno_city_container;
      LinearLayout knoCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (knoCityContainer == null) {
        break missingId;
      }

      // The city row ID has a _local suffix and the matching region row ID does not, so swapping
      // the prefix alone does not map one group's IDs onto the other's.
      id = R.id.kno_city_payments_request_invoice_item_row_local;
      RelativeLayout knoCityPaymentsRequestInvoiceItemRowLocal = ViewBindings.findChildViewById(rootView, id);
      if (knoCityPaymentsRequestInvoiceItemRowLocal == null) {
        break missingId;
      }

      id = R.id.kno_city_request_invoice_item_divider;
      DividerView knoCityRequestInvoiceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (knoCityRequestInvoiceItemDivider == null) {
        break missingId;
      }

      id = R.id.kno_city_request_invoice_item_hint;
      AppCompatTextView knoCityRequestInvoiceItemHint = ViewBindings.findChildViewById(rootView, id);
      if (knoCityRequestInvoiceItemHint == null) {
        break missingId;
      }

      id = R.id.kno_city_request_invoice_item_icon;
      AppCompatImageView knoCityRequestInvoiceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (knoCityRequestInvoiceItemIcon == null) {
        break missingId;
      }

      id = R.id.kno_city_request_invoice_item_title;
      AppCompatTextView knoCityRequestInvoiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (knoCityRequestInvoiceItemTitle == null) {
        break missingId;
      }

      // The region group repeats the city checks with the same six view types in the same order.
      id = R.id.kno_region_container;
      LinearLayout knoRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (knoRegionContainer == null) {
        break missingId;
      }

      id = R.id.kno_region_payments_request_invoice_item_row;
      RelativeLayout knoRegionPaymentsRequestInvoiceItemRow = ViewBindings.findChildViewById(rootView, id);
      if (knoRegionPaymentsRequestInvoiceItemRow == null) {
        break missingId;
      }

      id = R.id.kno_region_request_invoice_item_divider;
      DividerView knoRegionRequestInvoiceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (knoRegionRequestInvoiceItemDivider == null) {
        break missingId;
      }

      id = R.id.kno_region_request_invoice_item_hint;
      AppCompatTextView knoRegionRequestInvoiceItemHint = ViewBindings.findChildViewById(rootView, id);
      if (knoRegionRequestInvoiceItemHint == null) {
        break missingId;
      }

      id = R.id.kno_region_request_invoice_item_icon;
      AppCompatImageView knoRegionRequestInvoiceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (knoRegionRequestInvoiceItemIcon == null) {
        break missingId;
      }

      id = R.id.kno_region_request_invoice_item_title;
      AppCompatTextView knoRegionRequestInvoiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (knoRegionRequestInvoiceItemTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast throws ClassCastException if bind is
      // given a view that is not a KnoPaymentInvoiceRowView.
      KnoPaymentInvoiceRowView paymentsRequestInvoiceItem = (KnoPaymentInvoiceRowView) rootView;

      return new KnoPaymentInvoiceRowViewBinding((KnoPaymentInvoiceRowView) rootView,
          knoCityContainer, knoCityPaymentsRequestInvoiceItemRowLocal,
          knoCityRequestInvoiceItemDivider, knoCityRequestInvoiceItemHint,
          knoCityRequestInvoiceItemIcon, knoCityRequestInvoiceItemTitle, knoRegionContainer,
          knoRegionPaymentsRequestInvoiceItemRow, knoRegionRequestInvoiceItemDivider,
          knoRegionRequestInvoiceItemHint, knoRegionRequestInvoiceItemIcon,
          knoRegionRequestInvoiceItemTitle, paymentsRequestInvoiceItem);
    }
    // This line is reached only through a break. For example, if the region icon is absent, id
    // holds R.id.kno_region_request_invoice_item_icon and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
