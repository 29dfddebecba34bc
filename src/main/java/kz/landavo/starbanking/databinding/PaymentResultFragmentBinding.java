/*
 * Binds the payment_result_fragment layout, a CoordinatorLayout holding a plain View and a
 * PaymentResultView, to two final fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and hand the root to bind. bind resolves the two
 * children in order and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultView;

public final class PaymentResultFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed only as View, so callers get no subclass-specific API without a cast.
   */
  @NonNull
  public final View paymentResultFragmentAlfa;

  @NonNull
  public final PaymentResultView paymentResultFragmentResult;

  private PaymentResultFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View paymentResultFragmentAlfa,
      @NonNull PaymentResultView paymentResultFragmentResult) {
    this.rootView = rootView;
    this.paymentResultFragmentAlfa = paymentResultFragmentAlfa;
    this.paymentResultFragmentResult = paymentResultFragmentResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not the parent,
    // which bind depends on.
    View root = inflater.inflate(R.layout.payment_result_fragment, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.payment_result_fragment_alfa;
      View paymentResultFragmentAlfa = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultFragmentAlfa == null) {
        break missingId;
      }

      id = R.id.payment_result_fragment_result;
      PaymentResultView paymentResultFragmentResult = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultFragmentResult == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new PaymentResultFragmentBinding((CoordinatorLayout) rootView,
          paymentResultFragmentAlfa, paymentResultFragmentResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
