/*
 * Gives typed access to the views of the payment_invoice_item layout, a CardView root with three
 * AppCompatTextView children and one IconView. Both inflate overloads produce the view tree and
 * pass it to bind. bind finds the four children by id and returns a binding only if every one is
 * present; otherwise it throws with the name of the first missing id.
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
import kz.landavo.starbanking.ui.widgets.IconView;

public final class PaymentInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView paymentInvoiceItemAmount;

  @NonNull
  public final IconView paymentInvoiceItemIcon;

  @NonNull
  public final AppCompatTextView paymentInvoiceItemSubtitle;

  @NonNull
  public final AppCompatTextView paymentInvoiceItemTitle;

  /**
   * Private, and bind is the sole caller, so all four view fields are always set to non-null
   * views.
   */
  private PaymentInvoiceItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView paymentInvoiceItemAmount,
      @NonNull IconView paymentInvoiceItemIcon,
      @NonNull AppCompatTextView paymentInvoiceItemSubtitle,
      @NonNull AppCompatTextView paymentInvoiceItemTitle) {
    this.rootView = rootView;
    this.paymentInvoiceItemAmount = paymentInvoiceItemAmount;
    this.paymentInvoiceItemIcon = paymentInvoiceItemIcon;
    this.paymentInvoiceItemSubtitle = paymentInvoiceItemSubtitle;
    this.paymentInvoiceItemTitle = paymentInvoiceItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned CardView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.payment_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go amount, icon, subtitle, then title. With both icon and title missing, the
    // exception names payment_invoice_item_icon, the first to fail.
    missingId: {
      id = R.id.payment_invoice_item_amount;
      AppCompatTextView paymentInvoiceItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceItemAmount == null) {
        break missingId;
      }

      id = R.id.payment_invoice_item_icon;
      IconView paymentInvoiceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceItemIcon == null) {
        break missingId;
      }

      id = R.id.payment_invoice_item_subtitle;
      AppCompatTextView paymentInvoiceItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceItemSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_invoice_item_title;
      AppCompatTextView paymentInvoiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceItemTitle == null) {
        break missingId;
      }

      // The cast needs a CardView root. A tree whose root is any other type throws
      // ClassCastException here.
      return new PaymentInvoiceItemBinding((CardView) rootView, paymentInvoiceItemAmount,
          paymentInvoiceItemIcon, paymentInvoiceItemSubtitle, paymentInvoiceItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
