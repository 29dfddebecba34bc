/*
 * Binds the transfer_own_receiver_view layout, whose views are inflated directly into a parent the
 * caller supplies, and looks up its single required child, accountsCrPicker. The root it stores is
 * that parent rather than a view of its own.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class TransferOwnReceiverViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AccountsPickerView accountsCrPicker;

  private TransferOwnReceiverViewBinding(@NonNull View rootView,
      @NonNull AccountsPickerView accountsCrPicker) {
    this.rootView = rootView;
    this.accountsCrPicker = accountsCrPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOwnReceiverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is added straight into it; a null parent fails
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.transfer_own_receiver_view, parent);
    // The two-argument inflate with a non-null parent attaches the inflated views to it. The
    // parent is therefore what bind searches and what getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static TransferOwnReceiverViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.accounts_cr_picker;
      AccountsPickerView accountsCrPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountsCrPicker == null) {
        break missingId;
      }

      // No cast is applied, so rootView can be any View type that contains the picker.
      return new TransferOwnReceiverViewBinding(rootView, accountsCrPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
