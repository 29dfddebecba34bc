/*
 * Binds the views of the R.layout.incoming_transfers_item layout to typed fields. Either inflate
 * overload inflates the layout and calls bind. bind finds eleven children by id in a fixed order
 * and passes them with the CardView root to the private constructor. No instance exists unless
 * every lookup succeeds. A missing view ends bind with a NullPointerException that names the first
 * id not found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class IncomingTransfersItemBinding implements ViewBinding {
  /**
   * Root view, kept private and exposed through getRoot. It is a CardView because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AccountsPickerView incomingTransferAccountPicker;

  /**
   * Plain TextView fields, so callers get TextView methods on these children without a cast.
   */
  @NonNull
  public final TextView incomingTransferActionAccept;

  @NonNull
  public final TextView incomingTransferActionReject;

  @NonNull
  public final TextView incomingTransferItemAmount;

  /**
   * One of two fields of the same DividerView type. They are told apart only by their ids,
   * incoming_transfer_item_bottom_divider and incoming_transfer_item_divider.
   */
  @NonNull
  public final DividerView incomingTransferItemBottomDivider;

  @NonNull
  public final TextView incomingTransferItemDate;

  @NonNull
  public final DividerView incomingTransferItemDivider;

  @NonNull
  public final TextView incomingTransferItemName;

  @NonNull
  public final TextView incomingTransferItemNameHint;

  @NonNull
  public final FullProgressView incomingTransferProgress;

  /**
   * Private, so callers must go through bind, which has already checked each argument for null.
   */
  private IncomingTransfersItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomContainer,
      @NonNull AccountsPickerView incomingTransferAccountPicker,
      @NonNull TextView incomingTransferActionAccept,
      @NonNull TextView incomingTransferActionReject, @NonNull TextView incomingTransferItemAmount,
      @NonNull DividerView incomingTransferItemBottomDivider,
      @NonNull TextView incomingTransferItemDate, @NonNull DividerView incomingTransferItemDivider,
      @NonNull TextView incomingTransferItemName,
      @NonNull TextView incomingTransferItemNameHint,
      @NonNull FullProgressView incomingTransferProgress) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.incomingTransferAccountPicker = incomingTransferAccountPicker;
    this.incomingTransferActionAccept = incomingTransferActionAccept;
    this.incomingTransferActionReject = incomingTransferActionReject;
    this.incomingTransferItemAmount = incomingTransferItemAmount;
    this.incomingTransferItemBottomDivider = incomingTransferItemBottomDivider;
    this.incomingTransferItemDate = incomingTransferItemDate;
    this.incomingTransferItemDivider = incomingTransferItemDivider;
    this.incomingTransferItemName = incomingTransferItemName;
    this.incomingTransferItemNameHint = incomingTransferItemNameHint;
    this.incomingTransferProgress = incomingTransferProgress;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingTransfersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes and
    // supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingTransfersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item's own root, which is what bind must
    // receive. parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.incoming_transfers_item, parent, false);
    // Manual attachment when requested. It relies on parent being non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. After all eleven lookups pass, the CardView cast throws
   * ClassCastException for a root of any other type.
   */
  @NonNull
  public static IncomingTransfersItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks stop at the first miss. If both the reject action and the date are absent, id holds
    // incoming_transfer_action_reject when the block is left, so only the reject action is
    // reported.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_account_picker;
      AccountsPickerView incomingTransferAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferAccountPicker == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_action_accept;
      TextView incomingTransferActionAccept = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferActionAccept == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_action_reject;
      TextView incomingTransferActionReject = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferActionReject == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_amount;
      TextView incomingTransferItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemAmount == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_bottom_divider;
      DividerView incomingTransferItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_date;
      TextView incomingTransferItemDate = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemDate == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_divider;
      DividerView incomingTransferItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemDivider == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_name;
      TextView incomingTransferItemName = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemName == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_name_hint;
      TextView incomingTransferItemNameHint = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemNameHint == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_progress;
      FullProgressView incomingTransferProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferProgress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new IncomingTransfersItemBinding((CardView) rootView, bottomContainer,
          incomingTransferAccountPicker, incomingTransferActionAccept, incomingTransferActionReject,
          incomingTransferItemAmount, incomingTransferItemBottomDivider, incomingTransferItemDate,
          incomingTransferItemDivider, incomingTransferItemName, incomingTransferItemNameHint,
          incomingTransferProgress);
    }
    // Turns the id of the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
