/*
 * Gives typed access to the views of the payment_invoices_fragment layout: a CoordinatorLayout
 * root, two DynamicRowsLinerLayout containers and a Toolbar. The inflate overloads build the tree
 * and pass it to bind. bind finds the three children by id and returns a binding only when all are
 * present; otherwise it throws with the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

public final class PaymentInvoicesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DynamicRowsLinerLayout paymentInvoicesFragmentPenalties;

  @NonNull
  public final DynamicRowsLinerLayout paymentInvoicesFragmentRows;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private PaymentInvoicesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DynamicRowsLinerLayout paymentInvoicesFragmentPenalties,
      @NonNull DynamicRowsLinerLayout paymentInvoicesFragmentRows, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentInvoicesFragmentPenalties = paymentInvoicesFragmentPenalties;
    this.paymentInvoicesFragmentRows = paymentInvoicesFragmentRows;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInvoicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInvoicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.payment_invoices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInvoicesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run penalties, rows, then toolbar. The first null ends the block, and its id is the
    // one reported.
    missingId: {
      id = R.id.payment_invoices_fragment_penalties;
      DynamicRowsLinerLayout paymentInvoicesFragmentPenalties = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoicesFragmentPenalties == null) {
        break missingId;
      }

      id = R.id.payment_invoices_fragment_rows;
      DynamicRowsLinerLayout paymentInvoicesFragmentRows = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoicesFragmentRows == null) {
        break missingId;
      }

      // Unlike the other ids here, toolbar carries no layout-name prefix, so a layout lacking it
      // produces a message naming the plain toolbar id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException at
      // this cast.
      return new PaymentInvoicesFragmentBinding((CoordinatorLayout) rootView,
          paymentInvoicesFragmentPenalties, paymentInvoicesFragmentRows, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
