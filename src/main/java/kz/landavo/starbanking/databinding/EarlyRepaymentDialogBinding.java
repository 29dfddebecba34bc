/*
 * Binds the early_repayment_dialog layout: a LinearLayout root with a cancel Button and a
 * SpinKitView. inflate builds the tree, and bind requires both children by id, throwing when
 * either is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import kz.landavo.starbanking.R;

public final class EarlyRepaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button earlyPaymentCancelButton;

  @NonNull
  public final SpinKitView progressDialogAvi;

  private EarlyRepaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button earlyPaymentCancelButton, @NonNull SpinKitView progressDialogAvi) {
    this.rootView = rootView;
    this.earlyPaymentCancelButton = earlyPaymentCancelButton;
    this.progressDialogAvi = progressDialogAvi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyRepaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyRepaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the LinearLayout root. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.early_repayment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups in order. If the button is missing, the spinner is never searched and the message
   * names early_payment_cancel_button.
   */
  @NonNull
  public static EarlyRepaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.early_payment_cancel_button;
      Button earlyPaymentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (earlyPaymentCancelButton == null) {
        break missingId;
      }

      id = R.id.progress_dialog_avi;
      SpinKitView progressDialogAvi = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogAvi == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EarlyRepaymentDialogBinding((LinearLayout) rootView, earlyPaymentCancelButton,
          progressDialogAvi);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
