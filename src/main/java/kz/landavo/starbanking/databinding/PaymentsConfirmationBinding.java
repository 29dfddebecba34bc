/*
 * Binds the payments_confirmation layout to public final fields. Its CoordinatorLayout root holds
 * an amount view, two DynamicRowsLinerLayout row containers, a card named for the online action
 * rows, a pay button, a RegularView, an account picker, a progress view and a toolbar. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and pass the root to
 * bind. bind looks up all nine children in field order and constructs the binding only once each
 * is found. Any gap ends in a NullPointerException that names the first missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.regular.view.RegularView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class PaymentsConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final DynamicRowsLinerLayout onlineActionsRows;

  /**
   * The card and the rows it is named for are separate fields, each looked up from the root on its
   * own. A holder of the binding therefore reaches the card directly, without walking up from the
   * rows view.
   */
  @NonNull
  public final CardView onlineActionsRowsContainer;

  @NonNull
  public final Button pay;

  @NonNull
  public final RegularView paymentRegularContainer;

  @NonNull
  public final DynamicRowsLinerLayout paymentsConfirmationRows;

  @NonNull
  public final AccountsPickerView picker;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private PaymentsConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmountView amount, @NonNull DynamicRowsLinerLayout onlineActionsRows,
      @NonNull CardView onlineActionsRowsContainer, @NonNull Button pay,
      @NonNull RegularView paymentRegularContainer,
      @NonNull DynamicRowsLinerLayout paymentsConfirmationRows,
      @NonNull AccountsPickerView picker, @NonNull ProgressView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.onlineActionsRows = onlineActionsRows;
    this.onlineActionsRowsContainer = onlineActionsRowsContainer;
    this.pay = pay;
    this.paymentRegularContainer = paymentRegularContainer;
    this.paymentsConfirmationRows = paymentsConfirmationRows;
    this.picker = picker;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root. Passing true would return the
    // parent and make bind search for children from the wrong view.
    View root = inflater.inflate(R.layout.payments_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.amount;
      AmountView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.online_actions_rows;
      DynamicRowsLinerLayout onlineActionsRows = ViewBindings.findChildViewById(rootView, id);
      if (onlineActionsRows == null) {
        break missingId;
      }

      // The container is checked after the rows named for it. Lookups search beneath the root at
      // any depth, so nesting does not change which ID is reported.
      id = R.id.online_actions_rows_container;
      CardView onlineActionsRowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineActionsRowsContainer == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payment_regular_container;
      RegularView paymentRegularContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentRegularContainer == null) {
        break missingId;
      }

      id = R.id.payments_confirmation_rows;
      DynamicRowsLinerLayout paymentsConfirmationRows = ViewBindings.findChildViewById(rootView, id);
      if (paymentsConfirmationRows == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast then fails with
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new PaymentsConfirmationBinding((CoordinatorLayout) rootView, amount, onlineActionsRows,
          onlineActionsRowsContainer, pay, paymentRegularContainer, paymentsConfirmationRows, picker,
          progress, toolbar);
    }
    // For example "kz.landavo.starbanking:id/picker" when the account picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
