/*
 * Binds the payments_request_invoice_fragment layout, rooted in a CoordinatorLayout, to typed
 * references for its thirteen required child views. inflate creates the tree and passes its root
 * to bind. bind finds the children by id in a fixed order and builds the binding only if all are
 * present. On the first absent id it throws with that id's resource name, so a returned binding
 * never holds a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class PaymentsRequestInvoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final Button pay;

  @NonNull
  public final ErrorTextView paymentsRequestInvoiceFragmentError;

  @NonNull
  public final TextView paymentsRequestInvoiceFragmentPayText;

  @NonNull
  public final AccountsPickerView picker;

  @NonNull
  public final ProgressView progress;

  /**
   * This is a FullProgressView found under its own progress_dialog id, separate from the
   * ProgressView in progress. Both must exist in the layout.
   */
  @NonNull
  public final FullProgressView progressDialog;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final LinearLayout rows;

  @NonNull
  public final LinearLayout separateCardRows;

  /**
   * Unlike rows and separateCardRows, which are LinearLayouts, this reference is typed as a
   * CardView, so the element with id single_card_rows must be a CardView.
   */
  @NonNull
  public final CardView singleCardRows;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private PaymentsRequestInvoiceFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmountView amount, @NonNull Button pay,
      @NonNull ErrorTextView paymentsRequestInvoiceFragmentError,
      @NonNull TextView paymentsRequestInvoiceFragmentPayText, @NonNull AccountsPickerView picker,
      @NonNull ProgressView progress, @NonNull FullProgressView progressDialog,
      @NonNull RetryView retry, @NonNull LinearLayout rows, @NonNull LinearLayout separateCardRows,
      @NonNull CardView singleCardRows, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.pay = pay;
    this.paymentsRequestInvoiceFragmentError = paymentsRequestInvoiceFragmentError;
    this.paymentsRequestInvoiceFragmentPayText = paymentsRequestInvoiceFragmentPayText;
    this.picker = picker;
    this.progress = progress;
    this.progressDialog = progressDialog;
    this.retry = retry;
    this.rows = rows;
    this.separateCardRows = separateCardRows;
    this.singleCardRows = singleCardRows;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsRequestInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsRequestInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true inflate would return the parent rather than this
    // fragment's root. Attaching is done by addView below so that bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.payments_request_invoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsRequestInvoiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from amount through toolbar in the order below, each storing its id first. After
    // a break, id identifies the first missing view. For example, if tabs is absent, id equals
    // R.id.tabs and toolbar is never searched.
    missingId: {
      id = R.id.amount;
      AmountView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_fragment_error;
      ErrorTextView paymentsRequestInvoiceFragmentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceFragmentError == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_fragment_pay_text;
      TextView paymentsRequestInvoiceFragmentPayText = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceFragmentPayText == null) {
        break missingId;
      }

      id = R.id.picker;
      AccountsPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FullProgressView progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.rows;
      LinearLayout rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      id = R.id.separate_card_rows;
      LinearLayout separateCardRows = ViewBindings.findChildViewById(rootView, id);
      if (separateCardRows == null) {
        break missingId;
      }

      id = R.id.single_card_rows;
      CardView singleCardRows = ViewBindings.findChildViewById(rootView, id);
      if (singleCardRows == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rows and separateCardRows are
      // both LinearLayouts, so swapping them would compile but bind the wrong views. The cast
      // requires a CoordinatorLayout root.
      return new PaymentsRequestInvoiceFragmentBinding((CoordinatorLayout) rootView, amount, pay,
          paymentsRequestInvoiceFragmentError, paymentsRequestInvoiceFragmentPayText, picker, progress,
          progressDialog, retry, rows, separateCardRows, singleCardRows, tabs, toolbar);
    }
    // Builds the message from the resource name of the first missing id, for example one ending in
    // id/progress_dialog when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
