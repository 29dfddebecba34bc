/*
 * Gives typed access to the views of a phone transfer form rooted in a LinearLayout. These are a
 * phone row with its edit field, hint, secondary text and contacts icon, plus a bank name text, a
 * bank picker, a currency picker and a divider. inflate builds the view tree and forwards its root
 * to bind. bind resolves all nine children by ID in alphabetical order and constructs the holder
 * only after every lookup succeeds. Any absent child aborts binding with an exception naming that
 * ID, so a holder never carries a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.pickers.banks.BanksPickerView;
import kz.landavo.starbanking.ui.widgets.pickers.currency.CurrencyPicker;

public final class TransferByPhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bankName;

  @NonNull
  public final BanksPickerView banksPickerView;

  @NonNull
  public final CurrencyPicker currencyPicker;

  @NonNull
  public final DividerView paymentsRequestInvoiceItemDivider;

  @NonNull
  public final IconView transferByPhoneContactsBtn;

  @NonNull
  public final AppCompatEditText transferByPhoneEdit;

  @NonNull
  public final TextView transferByPhoneHint;

  @NonNull
  public final RelativeLayout transferByPhoneRow;

  @NonNull
  public final TextView transferByPhoneSecondary;

  /**
   * Private; bind is the only caller and passes views it has already found, in field order.
   */
  private TransferByPhoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bankName, @NonNull BanksPickerView banksPickerView,
      @NonNull CurrencyPicker currencyPicker,
      @NonNull DividerView paymentsRequestInvoiceItemDivider,
      @NonNull IconView transferByPhoneContactsBtn, @NonNull AppCompatEditText transferByPhoneEdit,
      @NonNull TextView transferByPhoneHint, @NonNull RelativeLayout transferByPhoneRow,
      @NonNull TextView transferByPhoneSecondary) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.banksPickerView = banksPickerView;
    this.currencyPicker = currencyPicker;
    this.paymentsRequestInvoiceItemDivider = paymentsRequestInvoiceItemDivider;
    this.transferByPhoneContactsBtn = transferByPhoneContactsBtn;
    this.transferByPhoneEdit = transferByPhoneEdit;
    this.transferByPhoneHint = transferByPhoneHint;
    this.transferByPhoneRow = transferByPhoneRow;
    this.transferByPhoneSecondary = transferByPhoneSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferByPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferByPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false. Attaching happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_by_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferByPhoneViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The custom picker and icon types are checked only by the cast at each assignment, so a view
    // of another class with a matching ID throws ClassCastException. For example, if
    // transfer_by_phone_edit is missing, the five lookups before it succeed, id holds
    // R.id.transfer_by_phone_edit, and the break skips the return.
    missingId: {
      id = R.id.bank_name;
      MaterialTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.banks_picker_view;
      BanksPickerView banksPickerView = ViewBindings.findChildViewById(rootView, id);
      if (banksPickerView == null) {
        break missingId;
      }

      id = R.id.currency_picker;
      CurrencyPicker currencyPicker = ViewBindings.findChildViewById(rootView, id);
      if (currencyPicker == null) {
        break missingId;
      }

      id = R.id.payments_request_invoice_item_divider;
      DividerView paymentsRequestInvoiceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRequestInvoiceItemDivider == null) {
        break missingId;
      }

      id = R.id.transfer_by_phone_contacts_btn;
      IconView transferByPhoneContactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferByPhoneContactsBtn == null) {
        break missingId;
      }

      id = R.id.transfer_by_phone_edit;
      AppCompatEditText transferByPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (transferByPhoneEdit == null) {
        break missingId;
      }

      id = R.id.transfer_by_phone_hint;
      TextView transferByPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (transferByPhoneHint == null) {
        break missingId;
      }

      id = R.id.transfer_by_phone_row;
      RelativeLayout transferByPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (transferByPhoneRow == null) {
        break missingId;
      }

      id = R.id.transfer_by_phone_secondary;
      TextView transferByPhoneSecondary = ViewBindings.findChildViewById(rootView, id);
      if (transferByPhoneSecondary == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root class throws
      // ClassCastException here.
      return new TransferByPhoneViewBinding((LinearLayout) rootView, bankName, banksPickerView,
          currencyPicker, paymentsRequestInvoiceItemDivider, transferByPhoneContactsBtn,
          transferByPhoneEdit, transferByPhoneHint, transferByPhoneRow, transferByPhoneSecondary);
    }
    // id still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
