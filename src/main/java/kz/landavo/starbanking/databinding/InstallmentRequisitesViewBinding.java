/*
 * Binds the installment_requisites_view layout, whose root is itself a CreditRequisitesView and
 * which exposes no child views, so the binding only wraps that root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.CreditRequisitesView;

public final class InstallmentRequisitesViewBinding implements ViewBinding {
  @NonNull
  private final CreditRequisitesView rootView;

  private InstallmentRequisitesViewBinding(@NonNull CreditRequisitesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CreditRequisitesView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentRequisitesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentRequisitesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates the CreditRequisitesView declared in the XML; with a null parent, its
    // layout_ attributes yield no LayoutParams.
    View root = inflater.inflate(R.layout.installment_requisites_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentRequisitesViewBinding bind(@NonNull View rootView) {
    // With no child ids to look up, there are only two checks. This explicit null test throws
    // NullPointerException with the message rootView, and the cast below throws ClassCastException
    // for any other view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InstallmentRequisitesViewBinding((CreditRequisitesView) rootView);
  }
}
