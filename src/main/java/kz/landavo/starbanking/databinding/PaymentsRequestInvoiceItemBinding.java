/*
 * Holds typed references to the views of the invoice item row layout, so callers reach each child
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or hands an existing view to bind. Both paths end in bind, which resolves every required child
 * by id and throws as soon as one is absent. All fields are final and set once by the private
 * constructor, so each instance reflects one view tree only. The layout's root must be a
 * LinearLayout, or bind fails on its first cast.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * The constructor is private, so instances come only from bind. Every instance has therefore
 * passed the presence check for all sixteen child ids.
 */
public final class PaymentsRequestInvoiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as paymentsRequestInvoiceItem, because bind passes
   * the cast root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not to a child. bind takes it straight from the cast root rather
   * than from a lookup, so no null check guards it.
   */
  @NonNull
  public final LinearLayout paymentsRequestInvoiceItem;

  @NonNull
  public final IconView paymentsRequestInvoiceItemAction;

  @NonNull
  public final LinearLayout paymentsRequestInvoiceItemActions;

  @NonNull
  public final CardView paymentsRequestInvoiceItemCard;

  @NonNull
  public final TextView paymentsRequestInvoiceItemCurrency;

  @NonNull
  public final DividerView paymentsRequestInvoiceItemDivider;

  @NonNull
  public final TextView paymentsRequestInvoiceItemHint;

  @NonNull
  public final AppCompatEditText paymentsRequestInvoiceItemName;

  @NonNull
  public final LinearLayout paymentsRequestInvoiceItemNameC;

  @NonNull
  public final ErrorTextView paymentsRequestInvoiceItemNameCardError;

  @NonNull
  public final ErrorTextView paymentsRequestInvoiceItemNameError;

  @NonNull
  public final IconView paymentsRequestInvoiceItemRemove;

  @NonNull
  public final RelativeLayout paymentsRequestInvoiceItemRow;

  @NonNull
  public final RelativeLayout paymentsRequestInvoiceItemValueNonEditable;

  @NonNull
  public final TextView paymentsRequestInvoiceItemValueTitle;

  @NonNull
  public final TextView paymentsRequestInvoiceItemValueValue;

  @NonNull
  public final AppCompatImageView paymentsRequestInvoiceItemValueValueIcon;

  /**
   * Takes views that bind has already resolved, in the order it found them, and performs no checks
   * of its own. Non-null arguments rely entirely on bind.
   */
  private PaymentsRequestInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentsRequestInvoiceItem,
      @NonNull IconView paymentsRequestInvoiceItemAction,
      @NonNull LinearLayout paymentsRequestInvoiceItemActions,
      @NonNull CardView paymentsRequestInvoiceItemCard,
      @NonNull TextView paymentsRequestInvoiceItemCurrency,
      @NonNull DividerView paymentsRequestInvoiceItemDivider,
      @NonNull TextView paymentsRequestInvoiceItemHint,
      @NonNull AppCompatEditText paymentsRequestInvoiceItemName,
      @NonNull LinearLayout paymentsRequestInvoiceItemNameC,
      @NonNull ErrorTextView paymentsRequestInvoiceItemNameCardError,
      @NonNull ErrorTextView paymentsRequestInvoiceItemNameError,
      @NonNull IconView paymentsRequestInvoiceItemRemove,
      @NonNull RelativeLayout paymentsRequestInvoiceItemRow,
      @NonNull RelativeLayout paymentsRequestInvoiceItemValueNonEditable,
      @NonNull TextView paymentsRequestInvoiceItemValueTitle,
      @NonNull TextView paymentsRequestInvoiceItemValueValue,
      @NonNull AppCompatImageView paymentsRequestInvoiceItemValueValueIcon) {
    this.rootView = rootView;
    this.paymentsRequestInvoiceItem = paymentsRequestInvoiceItem;
    this.paymentsRequestInvoiceItemAction = paymentsRequestInvoiceItemAction;
    this.paymentsRequestInvoiceItemActions = paymentsRequestInvoiceItemActions;
    this.paymentsRequestInvoiceItemCard = paymentsRequestInvoiceItemCard;
    this.paymentsRequestInvoiceItemCurrency = paymentsRequestInvoiceItemCurrency;
    this.paymentsRequestInvoiceItemDivider = paymentsRequestInvoiceItemDivider;
    this.paymentsRequestInvoiceItemHint = paymentsRequestInvoiceItemHint;
    this.paymentsRequestInvoiceItemName = paymentsRequestInvoiceItemName;
    this.paymentsRequestInvoiceItemNameC = paymentsRequestInvoiceItemNameC;
    this.paymentsRequestInvoiceItemNameCardError = paymentsRequestInvoiceItemNameCardError;
    this.paymentsRequestInvoiceItemNameError = paymentsRequestInvoiceItemNameError;
    this.paymentsRequestInvoiceItemRemove = paymentsRequestInvoiceItemRemove;
    this.paymentsRequestInvoiceItemRow = paymentsRequestInvoiceItemRow;
    this.paymentsRequestInvoiceItemValueNonEditable = paymentsRequestInvoiceItemValueNonEditable;
    this.paymentsRequestInvoiceItemValueTitle = paymentsRequestInvoiceItemValueTitle;
    this.paymentsRequestInvoiceItemValueValue = paymentsRequestInvoiceItemValueValue;
    this.paymentsRequestInvoiceItemValueValueIcon = paymentsRequestInvoiceItemValueValueIcon;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. LayoutInflater then has nothing to build layout
   * parameters from, so the XML root's own layout attributes are dropped until the view is added
   * somewhere.
   */
  @NonNull
  public static PaymentsRequestInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static PaymentsRequestInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater create layout parameters of the
    // parent's type. The attach step is left to the check below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.payments_request_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a child turns out to be missing, the view stays attached
    // to parent even though the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. If the view is not a LinearLayout, the
   * first cast throws ClassCastException before any child is searched.
   */
  @NonNull
  public static PaymentsRequestInvoiceItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      LinearLayout paymentsRequestInvoiceItem = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
      // is reported. For example, if both currency and hint are absent, the error names the
      // currency id and hint is never searched. findChildViewById searches the root's descendants,
      // not the root itself.
      id = R.id.payments_request_invoice_item_action;
      IconView paymentsRequestInvoiceItemAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemAction == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_actions;
      LinearLayout paymentsRequestInvoiceItemActions = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemActions == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_card;
      CardView paymentsRequestInvoiceItemCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemCard == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_currency;
      TextView paymentsRequestInvoiceItemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemCurrency == null) {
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

      id = R.id.payments_request_invoice_item_name;
      AppCompatEditText paymentsRequestInvoiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemName == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_name_c;
      LinearLayout paymentsRequestInvoiceItemNameC = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemNameC == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_name_card_error;
      ErrorTextView paymentsRequestInvoiceItemNameCardError = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemNameCardError == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_name_error;
      ErrorTextView paymentsRequestInvoiceItemNameError = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemNameError == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_remove;
      IconView paymentsRequestInvoiceItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemRemove == null) {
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

      id = R.id.payments_request_invoice_item_value_value_icon;
      AppCompatImageView paymentsRequestInvoiceItemValueValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemValueValueIcon == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null. rootView is cast again for
      // the root field, so the same object fills the first two arguments.
      return new PaymentsRequestInvoiceItemBinding((LinearLayout) rootView, paymentsRequestInvoiceItem,
          paymentsRequestInvoiceItemAction, paymentsRequestInvoiceItemActions,
          paymentsRequestInvoiceItemCard, paymentsRequestInvoiceItemCurrency,
          paymentsRequestInvoiceItemDivider, paymentsRequestInvoiceItemHint,
          paymentsRequestInvoiceItemName, paymentsRequestInvoiceItemNameC,
          paymentsRequestInvoiceItemNameCardError, paymentsRequestInvoiceItemNameError,
          paymentsRequestInvoiceItemRemove, paymentsRequestInvoiceItemRow,
          paymentsRequestInvoiceItemValueNonEditable, paymentsRequestInvoiceItemValueTitle,
          paymentsRequestInvoiceItemValueValue, paymentsRequestInvoiceItemValueValueIcon);
    }
    // getResourceName turns the int id kept from the failed step into a name of the form
    // package:id/entry. For example, a missing card reads as
    // ...:id/payments_request_invoice_item_card rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned after a failure, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
