/*
 * Binds the penalty_invoice_item layout, a CardView holding a date text, a pay button and a title
 * text. bind finds the three children by ID under the card and returns a binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first one not found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PenaltyInvoiceItemBinding implements ViewBinding {
  /**
   * The card itself; it is not exposed as a public field, and only getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView penaltyInvoiceItemDate;

  @NonNull
  public final Button penaltyInvoiceItemPay;

  @NonNull
  public final TextView penaltyInvoiceItemTitle;

  private PenaltyInvoiceItemBinding(@NonNull CardView rootView,
      @NonNull TextView penaltyInvoiceItemDate, @NonNull Button penaltyInvoiceItemPay,
      @NonNull TextView penaltyInvoiceItemTitle) {
    this.rootView = rootView;
    this.penaltyInvoiceItemDate = penaltyInvoiceItemDate;
    this.penaltyInvoiceItemPay = penaltyInvoiceItemPay;
    this.penaltyInvoiceItemTitle = penaltyInvoiceItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PenaltyInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenaltyInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.penalty_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenaltyInvoiceItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on failure it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.penalty_invoice_item_date;
      TextView penaltyInvoiceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (penaltyInvoiceItemDate == null) {
        break missingId;
      }

      // The pay button is looked up after the date, so if both are absent the date's ID is the one
      // reported.
      id = R.id.penalty_invoice_item_pay;
      Button penaltyInvoiceItemPay = ViewBindings.findChildViewById(rootView, id);
      if (penaltyInvoiceItemPay == null) {
        break missingId;
      }

      id = R.id.penalty_invoice_item_title;
      TextView penaltyInvoiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (penaltyInvoiceItemTitle == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's root is of another
      // type.
      return new PenaltyInvoiceItemBinding((CardView) rootView, penaltyInvoiceItemDate,
          penaltyInvoiceItemPay, penaltyInvoiceItemTitle);
    }
    // Runs only after a break; getResourceName resolves the numeric ID held in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
