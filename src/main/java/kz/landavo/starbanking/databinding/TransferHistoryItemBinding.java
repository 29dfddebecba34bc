/*
 * Gives typed access to the views of the transfer_history_item layout. inflate loads the layout,
 * and bind looks up twelve required child views by id under the given root. The private
 * constructor stores them in public final fields next to the root. Both inflate overloads end in
 * bind, and a caller may also call bind directly on a view that already holds this layout. Binding
 * stops with a NullPointerException naming the first id it cannot find, so every field of a
 * returned instance is non-null.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class TransferHistoryItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so getRoot can return that
   * narrower type without another cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView transferDivider;

  @NonNull
  public final AppCompatTextView transferHistoryItemAccountCr;

  @NonNull
  public final AppCompatImageView transferHistoryItemAccountCrMccIcon;

  @NonNull
  public final AppCompatTextView transferHistoryItemAccountCrName;

  @NonNull
  public final AppCompatTextView transferHistoryItemAccountDb;

  @NonNull
  public final AppCompatImageView transferHistoryItemAccountDbMccIcon;

  @NonNull
  public final AppCompatTextView transferHistoryItemAccountDbName;

  @NonNull
  public final AppCompatTextView transferHistoryItemAmount;

  @NonNull
  public final AppCompatTextView transferHistoryItemDate;

  @NonNull
  public final IconView transferHistoryItemIcon;

  @NonNull
  public final AppCompatTextView transferHistoryItemStatus;

  @NonNull
  public final AppCompatTextView transferHistoryItemTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TransferHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView transferDivider, @NonNull AppCompatTextView transferHistoryItemAccountCr,
      @NonNull AppCompatImageView transferHistoryItemAccountCrMccIcon,
      @NonNull AppCompatTextView transferHistoryItemAccountCrName,
      @NonNull AppCompatTextView transferHistoryItemAccountDb,
      @NonNull AppCompatImageView transferHistoryItemAccountDbMccIcon,
      @NonNull AppCompatTextView transferHistoryItemAccountDbName,
      @NonNull AppCompatTextView transferHistoryItemAmount,
      @NonNull AppCompatTextView transferHistoryItemDate, @NonNull IconView transferHistoryItemIcon,
      @NonNull AppCompatTextView transferHistoryItemStatus,
      @NonNull AppCompatTextView transferHistoryItemTitle) {
    this.rootView = rootView;
    this.transferDivider = transferDivider;
    this.transferHistoryItemAccountCr = transferHistoryItemAccountCr;
    this.transferHistoryItemAccountCrMccIcon = transferHistoryItemAccountCrMccIcon;
    this.transferHistoryItemAccountCrName = transferHistoryItemAccountCrName;
    this.transferHistoryItemAccountDb = transferHistoryItemAccountDb;
    this.transferHistoryItemAccountDbMccIcon = transferHistoryItemAccountDbMccIcon;
    this.transferHistoryItemAccountDbName = transferHistoryItemAccountDbName;
    this.transferHistoryItemAmount = transferHistoryItemAmount;
    this.transferHistoryItemDate = transferHistoryItemDate;
    this.transferHistoryItemIcon = transferHistoryItemIcon;
    this.transferHistoryItemStatus = transferHistoryItemStatus;
    this.transferHistoryItemTitle = transferHistoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static TransferHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from the parent while still returning the root itself. Attaching here instead would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.transfer_history_item, parent, false);
    // Attachment is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The root must be a RelativeLayout holding all twelve
   * ids; otherwise a NullPointerException is thrown, or a ClassCastException at the final cast.
   */
  @NonNull
  public static TransferHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so that a break carries the id that failed. Lookups run in
    // a fixed order, so if both transfer_divider and transfer_history_item_title are absent, the
    // message names transfer_divider.
    missingId: {
      id = R.id.transfer_divider;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null on a miss, which the check below turns into a break.
      DividerView transferDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferDivider == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_account_cr;
      AppCompatTextView transferHistoryItemAccountCr = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAccountCr == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_account_cr_mcc_icon;
      AppCompatImageView transferHistoryItemAccountCrMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAccountCrMccIcon == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_account_cr_name;
      AppCompatTextView transferHistoryItemAccountCrName = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAccountCrName == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_account_db;
      AppCompatTextView transferHistoryItemAccountDb = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAccountDb == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_account_db_mcc_icon;
      AppCompatImageView transferHistoryItemAccountDbMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAccountDbMccIcon == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_account_db_name;
      AppCompatTextView transferHistoryItemAccountDbName = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAccountDbName == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_amount;
      AppCompatTextView transferHistoryItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemAmount == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_date;
      AppCompatTextView transferHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemDate == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_icon;
      IconView transferHistoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemIcon == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_status;
      AppCompatTextView transferHistoryItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemStatus == null) {
        break missingId;
      }

      id = R.id.transfer_history_item_title;
      AppCompatTextView transferHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryItemTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. This cast is where a root of another type
      // fails.
      return new TransferHistoryItemBinding((RelativeLayout) rootView, transferDivider,
          transferHistoryItemAccountCr, transferHistoryItemAccountCrMccIcon,
          transferHistoryItemAccountCrName, transferHistoryItemAccountDb,
          transferHistoryItemAccountDbMccIcon, transferHistoryItemAccountDbName,
          transferHistoryItemAmount, transferHistoryItemDate, transferHistoryItemIcon,
          transferHistoryItemStatus, transferHistoryItemTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/transfer_divider, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
