/*
 * Gives typed, non-null access to the six named child views of the branch selection layout and to
 * its CoordinatorLayout root. Both inflate methods create the view tree and forward it to bind.
 * bind checks each id in turn and either builds the holder or throws for the first id it cannot
 * find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class CashOrderSelectBranchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView branchPicker;

  @NonNull
  public final ConstraintLayout branchPickerContainer;

  @NonNull
  public final TextView branchTitle;

  @NonNull
  public final TextView branchValue;

  @NonNull
  public final Button cashOrderConfirm;

  @NonNull
  public final FullProgressView fullProgressDialog;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private CashOrderSelectBranchFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView branchPicker, @NonNull ConstraintLayout branchPickerContainer,
      @NonNull TextView branchTitle, @NonNull TextView branchValue,
      @NonNull Button cashOrderConfirm, @NonNull FullProgressView fullProgressDialog) {
    this.rootView = rootView;
    this.branchPicker = branchPicker;
    this.branchPickerContainer = branchPickerContainer;
    this.branchTitle = branchTitle;
    this.branchValue = branchValue;
    this.cashOrderConfirm = cashOrderConfirm;
    this.fullProgressDialog = fullProgressDialog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOrderSelectBranchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOrderSelectBranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a non-null parent only supplies layout params, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.cash_order_select_branch_fragment, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOrderSelectBranchFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the missing view; the
    // lookup order decides which one is reported if several are absent.
    missingId: {
      id = R.id.branch_picker;
      CardView branchPicker = ViewBindings.findChildViewById(rootView, id);
      if (branchPicker == null) {
        break missingId;
      }

      id = R.id.branch_picker_container;
      ConstraintLayout branchPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchPickerContainer == null) {
        break missingId;
      }

      id = R.id.branch_title;
      TextView branchTitle = ViewBindings.findChildViewById(rootView, id);
      if (branchTitle == null) {
        break missingId;
      }

      id = R.id.branch_value;
      TextView branchValue = ViewBindings.findChildViewById(rootView, id);
      if (branchValue == null) {
        break missingId;
      }

      id = R.id.cash_order_confirm;
      Button cashOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cashOrderConfirm == null) {
        break missingId;
      }

      id = R.id.full_progress_dialog;
      FullProgressView fullProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressDialog == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a root of another type passes every lookup and then
      // fails this cast.
      return new CashOrderSelectBranchFragmentBinding((CoordinatorLayout) rootView, branchPicker,
          branchPickerContainer, branchTitle, branchValue, cashOrderConfirm, fullProgressDialog);
    }
    // For example, if branch_value is missing, the loop stops there with id equal to
    // R.id.branch_value, and the exception names that resource while cash_order_confirm and
    // full_progress_dialog go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
