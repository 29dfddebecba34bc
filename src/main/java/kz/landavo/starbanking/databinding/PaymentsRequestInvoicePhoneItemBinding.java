/*
 * Gives typed access to the views of the phone invoice row layout, whose root is a
 * PhonePaymentInvoiceRowView rather than a plain layout. inflate creates the view tree and always
 * delegates to bind. bind checks fifteen child ids in a fixed order and builds the immutable
 * holder only when every one resolves. The child id names match those of
 * PaymentsRequestInvoiceItemBinding, but this layout has no currency or name_c views and adds
 * name_icon. Code that uses one binding's fields does not carry over to the other unchanged.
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
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.PhonePaymentInvoiceRowView;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * Instances come only from bind, because the constructor is private. A held instance therefore
 * means all fifteen children were present when it was built.
 */
public final class PaymentsRequestInvoicePhoneItemBinding implements ViewBinding {
  /**
   * Typed as the custom row view, so getRoot gives callers that class's own methods without a
   * cast. It is the same object as paymentsRequestInvoiceItem.
   */
  @NonNull
  private final PhonePaymentInvoiceRowView rootView;

  /**
   * Set from the cast root in bind, not found by id, so it can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final PhonePaymentInvoiceRowView paymentsRequestInvoiceItem;

  @NonNull
  public final IconView paymentsRequestInvoiceItemAction;

  @NonNull
  public final LinearLayout paymentsRequestInvoiceItemActions;

  @NonNull
  public final CardView paymentsRequestInvoiceItemCard;

  @NonNull
  public final DividerView paymentsRequestInvoiceItemDivider;

  @NonNull
  public final TextView paymentsRequestInvoiceItemHint;

  @NonNull
  public final AppCompatEditText paymentsRequestInvoiceItemName;

  @NonNull
  public final ErrorTextView paymentsRequestInvoiceItemNameCardError;

  @NonNull
  public final ErrorTextView paymentsRequestInvoiceItemNameError;

  @NonNull
  public final AppCompatImageView paymentsRequestInvoiceItemNameIcon;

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
   * Stores the resolved views as given. Nothing is checked here, so the non-null guarantee comes
   * from bind's lookups.
   */
  private PaymentsRequestInvoicePhoneItemBinding(@NonNull PhonePaymentInvoiceRowView rootView,
      @NonNull PhonePaymentInvoiceRowView paymentsRequestInvoiceItem,
      @NonNull IconView paymentsRequestInvoiceItemAction,
      @NonNull LinearLayout paymentsRequestInvoiceItemActions,
      @NonNull CardView paymentsRequestInvoiceItemCard,
      @NonNull DividerView paymentsRequestInvoiceItemDivider,
      @NonNull TextView paymentsRequestInvoiceItemHint,
      @NonNull AppCompatEditText paymentsRequestInvoiceItemName,
      @NonNull ErrorTextView paymentsRequestInvoiceItemNameCardError,
      @NonNull ErrorTextView paymentsRequestInvoiceItemNameError,
      @NonNull AppCompatImageView paymentsRequestInvoiceItemNameIcon,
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
    this.paymentsRequestInvoiceItemDivider = paymentsRequestInvoiceItemDivider;
    this.paymentsRequestInvoiceItemHint = paymentsRequestInvoiceItemHint;
    this.paymentsRequestInvoiceItemName = paymentsRequestInvoiceItemName;
    this.paymentsRequestInvoiceItemNameCardError = paymentsRequestInvoiceItemNameCardError;
    this.paymentsRequestInvoiceItemNameError = paymentsRequestInvoiceItemNameError;
    this.paymentsRequestInvoiceItemNameIcon = paymentsRequestInvoiceItemNameIcon;
    this.paymentsRequestInvoiceItemRemove = paymentsRequestInvoiceItemRemove;
    this.paymentsRequestInvoiceItemRow = paymentsRequestInvoiceItemRow;
    this.paymentsRequestInvoiceItemValueNonEditable = paymentsRequestInvoiceItemValueNonEditable;
    this.paymentsRequestInvoiceItemValueTitle = paymentsRequestInvoiceItemValueTitle;
    this.paymentsRequestInvoiceItemValueValue = paymentsRequestInvoiceItemValueValue;
    this.paymentsRequestInvoiceItemValueValueIcon = paymentsRequestInvoiceItemValueValueIcon;
  }

  /**
   * Overrides the ViewBinding root type with PhonePaymentInvoiceRowView.
   */
  @Override
  @NonNull
  public PhonePaymentInvoiceRowView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-specific layout parameters are created. The root's XML
   * layout attributes have no effect until the view is placed in a container.
   */
  @NonNull
  public static PaymentsRequestInvoicePhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static PaymentsRequestInvoicePhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can derive matching layout parameters. Attaching
    // is done separately below, which keeps it to one addView call.
    View root = inflater.inflate(R.layout.payments_request_invoice_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A failing lookup therefore throws with the view
    // already in parent.
    return bind(root);
  }

  /**
   * The passed view must be a PhonePaymentInvoiceRowView. Otherwise the cast below throws
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static PaymentsRequestInvoicePhoneItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is used directly rather than looked up, so it needs no null check.
      PhonePaymentInvoiceRowView paymentsRequestInvoiceItem = (PhonePaymentInvoiceRowView) rootView;

      // Each step first stores the id, then searches the root's descendants. A null result leaves
      // that id as the value used in the error message. Only the first missing view in this order
      // is ever reported.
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

      // This lookup has no counterpart in PaymentsRequestInvoiceItemBinding. A phone row layout
      // without name_icon fails here, even when every other child exists.
      id = R.id.payments_request_invoice_item_name_icon;
      AppCompatImageView paymentsRequestInvoiceItemNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemNameIcon == null) {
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

      // Reached only when all fifteen lookups returned non-null. The root is cast once more, so
      // the same view fills both the root field and paymentsRequestInvoiceItem.
      return new PaymentsRequestInvoicePhoneItemBinding((PhonePaymentInvoiceRowView) rootView,
          paymentsRequestInvoiceItem, paymentsRequestInvoiceItemAction,
          paymentsRequestInvoiceItemActions, paymentsRequestInvoiceItemCard,
          paymentsRequestInvoiceItemDivider, paymentsRequestInvoiceItemHint,
          paymentsRequestInvoiceItemName, paymentsRequestInvoiceItemNameCardError,
          paymentsRequestInvoiceItemNameError, paymentsRequestInvoiceItemNameIcon,
          paymentsRequestInvoiceItemRemove, paymentsRequestInvoiceItemRow,
          paymentsRequestInvoiceItemValueNonEditable, paymentsRequestInvoiceItemValueTitle,
          paymentsRequestInvoiceItemValueValue, paymentsRequestInvoiceItemValueValueIcon);
    }
    // Converts the failing int id into its package:id/entry resource name. For example, a missing
    // name_icon is reported as ...:id/payments_request_invoice_item_name_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with a NullPointerException naming the view, so no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
