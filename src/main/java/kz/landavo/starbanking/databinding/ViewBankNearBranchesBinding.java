/*
 * Wraps the bank branches layout, whose root is a BankBranchesView with no child views bound, so
 * the binding holds only that root. inflate produces the view and bind casts it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.more.bank_near.branches.BankBranchesView;

public final class ViewBankNearBranchesBinding implements ViewBinding {
  @NonNull
  private final BankBranchesView rootView;

  private ViewBankNearBranchesBinding(@NonNull BankBranchesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BankBranchesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankNearBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankNearBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the BankBranchesView itself, which is then added to
    // the parent by hand if asked.
    View root = inflater.inflate(R.layout.view_bank_near_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankNearBranchesBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBankNearBranchesBinding((BankBranchesView) rootView);
  }
}
