/*
 * Binds the preferential_rate_view layout, whose root is the custom PreferentialView, to seven
 * required child views: a ConvertTypePicker, a FullProgressView, two AccountsPickerView instances,
 * an AmountView, a request button and a hint text view. Both inflate methods, with or without a
 * parent, hand the inflated root to bind. bind resolves the children one id at a time in a fixed
 * order and constructs the binding only after all seven are found. getRoot returns the root typed
 * as PreferentialView, so callers can use its own methods without a cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.exchange.preferential.ConvertTypePicker;
import kz.landavo.starbanking.ui.screens.exchange.preferential.PreferentialView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class PreferentialRateViewBinding implements ViewBinding {
  @NonNull
  private final PreferentialView rootView;

  @NonNull
  public final ConvertTypePicker preferentialConvertTypePicker;

  @NonNull
  public final FullProgressView preferentialProgress;

  /**
   * The two picker fields share the AccountsPickerView type and differ only by id,
   * referential_account_cr_picker here and referential_account_db_picker below, so swapping those
   * ids in the layout would swap the fields with no error.
   */
  @NonNull
  public final AccountsPickerView referentialAccountCrPicker;

  @NonNull
  public final AccountsPickerView referentialAccountDbPicker;

  @NonNull
  public final AmountView referentialAmount;

  @NonNull
  public final AppCompatButton referentialRequestRate;

  @NonNull
  public final AppCompatTextView referentialTypeHint;

  private PreferentialRateViewBinding(@NonNull PreferentialView rootView,
      @NonNull ConvertTypePicker preferentialConvertTypePicker,
      @NonNull FullProgressView preferentialProgress,
      @NonNull AccountsPickerView referentialAccountCrPicker,
      @NonNull AccountsPickerView referentialAccountDbPicker, @NonNull AmountView referentialAmount,
      @NonNull AppCompatButton referentialRequestRate,
      @NonNull AppCompatTextView referentialTypeHint) {
    this.rootView = rootView;
    this.preferentialConvertTypePicker = preferentialConvertTypePicker;
    this.preferentialProgress = preferentialProgress;
    this.referentialAccountCrPicker = referentialAccountCrPicker;
    this.referentialAccountDbPicker = referentialAccountDbPicker;
    this.referentialAmount = referentialAmount;
    this.referentialRequestRate = referentialRequestRate;
    this.referentialTypeHint = referentialTypeHint;
  }

  @Override
  @NonNull
  public PreferentialView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferentialRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferentialRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.preferential_rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferentialRateViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first missing view, so the exception names only
    // that id; if both pickers were absent, id would still hold referential_account_cr_picker when
    // the break runs.
    missingId: {
      id = R.id.preferential_convert_type_picker;
      ConvertTypePicker preferentialConvertTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (preferentialConvertTypePicker == null) {
        break missingId;
      }

      id = R.id.preferential_progress;
      FullProgressView preferentialProgress = ViewBindings.findChildViewById(rootView, id);
      if (preferentialProgress == null) {
        break missingId;
      }

      id = R.id.referential_account_cr_picker;
      AccountsPickerView referentialAccountCrPicker = ViewBindings.findChildViewById(rootView, id);
      if (referentialAccountCrPicker == null) {
        break missingId;
      }

      id = R.id.referential_account_db_picker;
      AccountsPickerView referentialAccountDbPicker = ViewBindings.findChildViewById(rootView, id);
      if (referentialAccountDbPicker == null) {
        break missingId;
      }

      id = R.id.referential_amount;
      AmountView referentialAmount = ViewBindings.findChildViewById(rootView, id);
      if (referentialAmount == null) {
        break missingId;
      }

      id = R.id.referential_request_rate;
      AppCompatButton referentialRequestRate = ViewBindings.findChildViewById(rootView, id);
      if (referentialRequestRate == null) {
        break missingId;
      }

      id = R.id.referential_type_hint;
      AppCompatTextView referentialTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (referentialTypeHint == null) {
        break missingId;
      }

      // The cast needs the layout root to be a PreferentialView; any other root type throws
      // ClassCastException.
      return new PreferentialRateViewBinding((PreferentialView) rootView,
          preferentialConvertTypePicker, preferentialProgress, referentialAccountCrPicker,
          referentialAccountDbPicker, referentialAmount, referentialRequestRate,
          referentialTypeHint);
    }
    // Reached only through a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
