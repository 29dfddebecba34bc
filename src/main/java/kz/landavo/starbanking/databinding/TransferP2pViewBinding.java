/*
 * Provides typed references to the five required children of the transfer_p2p_view layout: an
 * accounts picker, an edit text and its hint, a currency picker and a card container. The inflate
 * overloads load the layout and pass its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first absent one. The private constructor only stores what bind
 * found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;
import kz.landavo.starbanking.ui.widgets.pickers.currency.CurrencyPicker;

public final class TransferP2pViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountsPickerView accountsCrPicker;

  @NonNull
  public final AppCompatEditText transferP2pAccountCrHolder;

  @NonNull
  public final AppCompatTextView transferP2pAccountCrHolderHint;

  @NonNull
  public final CurrencyPicker transferP2pCurrencyPicker;

  @NonNull
  public final CardView transferP2pDomesticContainer;

  private TransferP2pViewBinding(@NonNull LinearLayout rootView,
      @NonNull AccountsPickerView accountsCrPicker,
      @NonNull AppCompatEditText transferP2pAccountCrHolder,
      @NonNull AppCompatTextView transferP2pAccountCrHolderHint,
      @NonNull CurrencyPicker transferP2pCurrencyPicker,
      @NonNull CardView transferP2pDomesticContainer) {
    this.rootView = rootView;
    this.accountsCrPicker = accountsCrPicker;
    this.transferP2pAccountCrHolder = transferP2pAccountCrHolder;
    this.transferP2pAccountCrHolderHint = transferP2pAccountCrHolderHint;
    this.transferP2pCurrencyPicker = transferP2pCurrencyPicker;
    this.transferP2pDomesticContainer = transferP2pDomesticContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferP2pViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment; the returned root has no parent
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferP2pViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout parameters. The root returned by the inflater,
    // not the parent, is what bind needs.
    View root = inflater.inflate(R.layout.transfer_p2p_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferP2pViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. If only
    // transfer_p2p_currency_picker is absent, the three lookups before it succeed and the message
    // names transfer_p2p_currency_picker.
    missingId: {
      id = R.id.accounts_cr_picker;
      AccountsPickerView accountsCrPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountsCrPicker == null) {
        break missingId;
      }

      id = R.id.transfer_p2p_account_cr_holder;
      AppCompatEditText transferP2pAccountCrHolder = ViewBindings.findChildViewById(rootView, id);
      if (transferP2pAccountCrHolder == null) {
        break missingId;
      }

      id = R.id.transfer_p2p_account_cr_holder_hint;
      AppCompatTextView transferP2pAccountCrHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (transferP2pAccountCrHolderHint == null) {
        break missingId;
      }

      id = R.id.transfer_p2p_currency_picker;
      CurrencyPicker transferP2pCurrencyPicker = ViewBindings.findChildViewById(rootView, id);
      if (transferP2pCurrencyPicker == null) {
        break missingId;
      }

      id = R.id.transfer_p2p_domestic_container;
      CardView transferP2pDomesticContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferP2pDomesticContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new TransferP2pViewBinding((LinearLayout) rootView, accountsCrPicker,
          transferP2pAccountCrHolder, transferP2pAccountCrHolderHint, transferP2pCurrencyPicker,
          transferP2pDomesticContainer);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
