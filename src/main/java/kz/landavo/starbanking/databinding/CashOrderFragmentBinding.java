/*
 * Holds typed references to the twelve named child views of the cash order layout and to its
 * CoordinatorLayout root, so screen code can reach them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and builds the holder only when every one is found; otherwise it throws, naming the first absent
 * id. All references are final, so one instance stays tied to the single view tree it was built
 * from.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class CashOrderFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, whose return type is narrowed to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountsPickerView accountPicker;

  @NonNull
  public final AmountConvertView amount;

  @NonNull
  public final Button cashOrderNext;

  @NonNull
  public final CardView datePicker;

  @NonNull
  public final ErrorTextView datePickerError;

  @NonNull
  public final AppCompatTextView datePickerHint;

  @NonNull
  public final AppCompatTextView datePickerValue;

  @NonNull
  public final CardView divisionPicker;

  @NonNull
  public final ConstraintLayout divisionPickerContainer;

  @NonNull
  public final TextView divisionTitle;

  @NonNull
  public final TextView divisionValue;

  @NonNull
  public final FullProgressView fullProgressDialog;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private CashOrderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountsPickerView accountPicker, @NonNull AmountConvertView amount,
      @NonNull Button cashOrderNext, @NonNull CardView datePicker,
      @NonNull ErrorTextView datePickerError, @NonNull AppCompatTextView datePickerHint,
      @NonNull AppCompatTextView datePickerValue, @NonNull CardView divisionPicker,
      @NonNull ConstraintLayout divisionPickerContainer, @NonNull TextView divisionTitle,
      @NonNull TextView divisionValue, @NonNull FullProgressView fullProgressDialog) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.amount = amount;
    this.cashOrderNext = cashOrderNext;
    this.datePicker = datePicker;
    this.datePickerError = datePickerError;
    this.datePickerHint = datePickerHint;
    this.datePickerValue = datePickerValue;
    this.divisionPicker = divisionPicker;
    this.divisionPickerContainer = divisionPickerContainer;
    this.divisionTitle = divisionTitle;
    this.divisionValue = divisionValue;
    this.fullProgressDialog = fullProgressDialog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone: with no parent, the
    // inflater cannot turn the root element's layout attributes into LayoutParams, and whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is always deferred here and done by hand below, so bind sees the same
    // detached-or-attached root either way.
    View root = inflater.inflate(R.layout.cash_order_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOrderFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // id that was not found, and the code after the block can report it.
    missingId: {
      id = R.id.account_picker;
      // findChildViewById searches below the root, and a null result means no view with this id
      // exists in that subtree.
      AccountsPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = R.id.amount;
      AmountConvertView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cash_order_next;
      Button cashOrderNext = ViewBindings.findChildViewById(rootView, id);
      if (cashOrderNext == null) {
        break missingId;
      }

      id = R.id.date_picker;
      CardView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_error;
      ErrorTextView datePickerError = ViewBindings.findChildViewById(rootView, id);
      if (datePickerError == null) {
        break missingId;
      }

      id = R.id.date_picker_hint;
      AppCompatTextView datePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHint == null) {
        break missingId;
      }

      id = R.id.date_picker_value;
      AppCompatTextView datePickerValue = ViewBindings.findChildViewById(rootView, id);
      if (datePickerValue == null) {
        break missingId;
      }

      id = R.id.division_picker;
      CardView divisionPicker = ViewBindings.findChildViewById(rootView, id);
      if (divisionPicker == null) {
        break missingId;
      }

      id = R.id.division_picker_container;
      ConstraintLayout divisionPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (divisionPickerContainer == null) {
        break missingId;
      }

      id = R.id.division_title;
      TextView divisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (divisionTitle == null) {
        break missingId;
      }

      id = R.id.division_value;
      TextView divisionValue = ViewBindings.findChildViewById(rootView, id);
      if (divisionValue == null) {
        break missingId;
      }

      id = R.id.full_progress_dialog;
      FullProgressView fullProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressDialog == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CashOrderFragmentBinding((CoordinatorLayout) rootView, accountPicker, amount,
          cashOrderNext, datePicker, datePickerError, datePickerHint, datePickerValue,
          divisionPicker, divisionPickerContainer, divisionTitle, divisionValue,
          fullProgressDialog);
    }
    // Reached only through a break. For example, if account_picker and amount are found but
    // cash_order_next is absent, id still holds R.id.cash_order_next and the message ends in
    // "id/cash_order_next"; later ids are never checked, so only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
