/*
 * Binds contact_item, a LinearLayout row with a subtitle, a title and a divider, to typed fields.
 * The inflate overloads inflate the row and delegate to bind. bind looks up the three children by
 * id in field order and throws, naming the first one missing. Otherwise it returns a binding whose
 * references stay fixed.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactItemSubtitle;

  @NonNull
  public final TextView contactItemTitle;

  /**
   * Its id, payments_request_invoice_item_divider, is looked up inside contact_item like the other
   * two; the id name places no limit on which layout uses it.
   */
  @NonNull
  public final DividerView paymentsRequestInvoiceItemDivider;

  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contactItemSubtitle,
      @NonNull TextView contactItemTitle,
      @NonNull DividerView paymentsRequestInvoiceItemDivider) {
    this.rootView = rootView;
    this.contactItemSubtitle = contactItemSubtitle;
    this.contactItemTitle = contactItemTitle;
    this.paymentsRequestInvoiceItemDivider = paymentsRequestInvoiceItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and then added by hand, so bind receives the row root even when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The subtitle is checked before the title, so a missing title is reported only after the
      // subtitle was found.
      id = R.id.contact_item_subtitle;
      TextView contactItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactItemSubtitle == null) {
        break missingId;
      }

      id = R.id.contact_item_title;
      TextView contactItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactItemTitle == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_divider;
      DividerView paymentsRequestInvoiceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ContactItemBinding((LinearLayout) rootView, contactItemSubtitle, contactItemTitle,
          paymentsRequestInvoiceItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
