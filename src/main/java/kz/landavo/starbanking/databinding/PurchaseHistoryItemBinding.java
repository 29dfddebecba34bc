/*
 * Binds the views of the purchase_history_item layout. bind looks up nine required children of a
 * RelativeLayout root by ID and hands them to a private constructor, so callers get typed,
 * non-null references instead of repeated lookups. Both inflate overloads inflate the layout and
 * then go through bind. A layout missing any of those IDs therefore fails when the binding is
 * created, with a NullPointerException naming the ID, rather than later at first use.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView purchaseHistoryItemAmount;

  @NonNull
  public final DividerView purchaseHistoryItemDivider;

  @NonNull
  public final AppCompatTextView purchaseHistoryItemFeeAmount;

  @NonNull
  public final IconView purchaseHistoryItemIcon;

  @NonNull
  public final AppCompatTextView purchaseHistoryItemRepayAmount;

  @NonNull
  public final AppCompatTextView purchaseHistoryItemRepayCount;

  @NonNull
  public final ProgressBar purchaseHistoryItemRepayProgress;

  @NonNull
  public final AppCompatTextView purchaseHistoryItemTime;

  @NonNull
  public final AppCompatTextView purchaseHistoryItemTitle;

  /**
   * Only bind calls this, and only after every argument's lookup returned non-null, so each public
   * field is set once and is never null.
   */
  private PurchaseHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView purchaseHistoryItemAmount,
      @NonNull DividerView purchaseHistoryItemDivider,
      @NonNull AppCompatTextView purchaseHistoryItemFeeAmount, @NonNull IconView purchaseHistoryItemIcon,
      @NonNull AppCompatTextView purchaseHistoryItemRepayAmount,
      @NonNull AppCompatTextView purchaseHistoryItemRepayCount,
      @NonNull ProgressBar purchaseHistoryItemRepayProgress,
      @NonNull AppCompatTextView purchaseHistoryItemTime,
      @NonNull AppCompatTextView purchaseHistoryItemTitle) {
    this.rootView = rootView;
    this.purchaseHistoryItemAmount = purchaseHistoryItemAmount;
    this.purchaseHistoryItemDivider = purchaseHistoryItemDivider;
    this.purchaseHistoryItemFeeAmount = purchaseHistoryItemFeeAmount;
    this.purchaseHistoryItemIcon = purchaseHistoryItemIcon;
    this.purchaseHistoryItemRepayAmount = purchaseHistoryItemRepayAmount;
    this.purchaseHistoryItemRepayCount = purchaseHistoryItemRepayCount;
    this.purchaseHistoryItemRepayProgress = purchaseHistoryItemRepayProgress;
    this.purchaseHistoryItemTime = purchaseHistoryItemTime;
    this.purchaseHistoryItemTitle = purchaseHistoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the inflated view, and bind must receive the layout's own root. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.purchase_history_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error code
    // below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order. If several IDs are missing, for example both amount and
      // title, then amount, the first one checked, is the one reported.
      id = R.id.purchase_history_item_amount;
      AppCompatTextView purchaseHistoryItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemAmount == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_divider;
      DividerView purchaseHistoryItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemDivider == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_fee_amount;
      AppCompatTextView purchaseHistoryItemFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemFeeAmount == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_icon;
      IconView purchaseHistoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemIcon == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_repay_amount;
      AppCompatTextView purchaseHistoryItemRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemRepayAmount == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_repay_count;
      AppCompatTextView purchaseHistoryItemRepayCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemRepayCount == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_repay_progress;
      ProgressBar purchaseHistoryItemRepayProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemRepayProgress == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_time;
      AppCompatTextView purchaseHistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemTime == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_title;
      AppCompatTextView purchaseHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new PurchaseHistoryItemBinding((RelativeLayout) rootView, purchaseHistoryItemAmount,
          purchaseHistoryItemDivider, purchaseHistoryItemFeeAmount, purchaseHistoryItemIcon,
          purchaseHistoryItemRepayAmount, purchaseHistoryItemRepayCount,
          purchaseHistoryItemRepayProgress, purchaseHistoryItemTime, purchaseHistoryItemTitle);
    }
    // getResourceName turns the numeric ID held in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
