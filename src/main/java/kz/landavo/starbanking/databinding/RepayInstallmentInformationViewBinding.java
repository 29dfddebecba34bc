/*
 * Wraps the repay_installment_information_view layout, whose root is a custom
 * RepayInstallmentInformationView, and holds no child references. bind checks the root for null
 * and casts it, without looking at any children.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.actions.installment.deatils.RepayInstallmentInformationView;

public final class RepayInstallmentInformationViewBinding implements ViewBinding {
  @NonNull
  private final RepayInstallmentInformationView rootView;

  private RepayInstallmentInformationViewBinding(@NonNull RepayInstallmentInformationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RepayInstallmentInformationView getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayInstallmentInformationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayInstallmentInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which the cast in bind needs.
    View root = inflater.inflate(R.layout.repay_installment_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayInstallmentInformationViewBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, there are no child lookups that would fail first, so the null
    // root is rejected explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new RepayInstallmentInformationViewBinding((RepayInstallmentInformationView) rootView);
  }
}
