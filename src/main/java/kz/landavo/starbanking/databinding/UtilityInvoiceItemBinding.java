/*
 * Supplies typed access to the ten required child views of the utility_invoice_item layout, whose
 * root is a CardView: six TextViews, a BccTextView and three RelativeLayouts. inflate loads the
 * layout and hands the root to bind. bind resolves each id in a fixed sequence, and the private
 * constructor keeps the results in public final fields. A missing id stops binding at once with a
 * NullPointerException carrying that id's resource name, so no partly bound instance is ever
 * returned.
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
import kz.landavo.starbanking.uikit.view.BccTextView;

public final class UtilityInvoiceItemBinding implements ViewBinding {
  /**
   * The root, cast to CardView in bind and returned with that type by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView utilityInvoiceItemAmount;

  @NonNull
  public final TextView utilityInvoiceItemCount;

  @NonNull
  public final TextView utilityInvoiceItemDate;

  @NonNull
  public final RelativeLayout utilityInvoiceItemDateContainer;

  @NonNull
  public final TextView utilityInvoiceItemDateToPay;

  @NonNull
  public final RelativeLayout utilityInvoiceItemDateToPayContainer;

  @NonNull
  public final TextView utilityInvoiceItemDesc;

  @NonNull
  public final TextView utilityInvoiceItemNumber;

  @NonNull
  public final RelativeLayout utilityInvoiceItemPay;

  @NonNull
  public final BccTextView utilityInvoiceItemPayTitle;

  /**
   * Only bind constructs this, after confirming that each of the ten views exists.
   */
  private UtilityInvoiceItemBinding(@NonNull CardView rootView,
      @NonNull TextView utilityInvoiceItemAmount, @NonNull TextView utilityInvoiceItemCount,
      @NonNull TextView utilityInvoiceItemDate,
      @NonNull RelativeLayout utilityInvoiceItemDateContainer,
      @NonNull TextView utilityInvoiceItemDateToPay,
      @NonNull RelativeLayout utilityInvoiceItemDateToPayContainer,
      @NonNull TextView utilityInvoiceItemDesc, @NonNull TextView utilityInvoiceItemNumber,
      @NonNull RelativeLayout utilityInvoiceItemPay,
      @NonNull BccTextView utilityInvoiceItemPayTitle) {
    this.rootView = rootView;
    this.utilityInvoiceItemAmount = utilityInvoiceItemAmount;
    this.utilityInvoiceItemCount = utilityInvoiceItemCount;
    this.utilityInvoiceItemDate = utilityInvoiceItemDate;
    this.utilityInvoiceItemDateContainer = utilityInvoiceItemDateContainer;
    this.utilityInvoiceItemDateToPay = utilityInvoiceItemDateToPay;
    this.utilityInvoiceItemDateToPayContainer = utilityInvoiceItemDateToPayContainer;
    this.utilityInvoiceItemDesc = utilityInvoiceItemDesc;
    this.utilityInvoiceItemNumber = utilityInvoiceItemNumber;
    this.utilityInvoiceItemPay = utilityInvoiceItemPay;
    this.utilityInvoiceItemPayTitle = utilityInvoiceItemPayTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false. The caller must place the
   * returned root into a hierarchy.
   */
  @NonNull
  public static UtilityInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root itself, which bind needs.
    // It still lets the root take layout parameters matching the parent.
    View root = inflater.inflate(R.layout.utility_invoice_item, parent, false);
    // Manual attachment; passing true with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout. All ten ids must be found under it, and
   * the view must be a CardView.
   */
  @NonNull
  public static UtilityInvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The label block lets each null check jump to the error path with id preserved. For instance,
    // if utility_invoice_item_date_to_pay is the only absent id, the first four lookups succeed
    // before the break, and the message names it.
    missingId: {
      id = R.id.utility_invoice_item_amount;
      TextView utilityInvoiceItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemAmount == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_count;
      TextView utilityInvoiceItemCount = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemCount == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_date;
      TextView utilityInvoiceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemDate == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_date_container;
      RelativeLayout utilityInvoiceItemDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemDateContainer == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_date_to_pay;
      TextView utilityInvoiceItemDateToPay = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemDateToPay == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_date_to_pay_container;
      RelativeLayout utilityInvoiceItemDateToPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemDateToPayContainer == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_desc;
      TextView utilityInvoiceItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemDesc == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_number;
      TextView utilityInvoiceItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemNumber == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_pay;
      RelativeLayout utilityInvoiceItemPay = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemPay == null) {
        break missingId;
      }

      id = R.id.utility_invoice_item_pay_title;
      BccTextView utilityInvoiceItemPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceItemPayTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded. A root of any type other than CardView throws
      // ClassCastException at this cast.
      return new UtilityInvoiceItemBinding((CardView) rootView, utilityInvoiceItemAmount,
          utilityInvoiceItemCount, utilityInvoiceItemDate, utilityInvoiceItemDateContainer,
          utilityInvoiceItemDateToPay, utilityInvoiceItemDateToPayContainer, utilityInvoiceItemDesc,
          utilityInvoiceItemNumber, utilityInvoiceItemPay, utilityInvoiceItemPayTitle);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
