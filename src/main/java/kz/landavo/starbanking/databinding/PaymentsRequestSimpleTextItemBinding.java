/*
 * Binds the payments_request_simple_text_item layout, whose root is a single TextView with no
 * children to look up. bind reuses that one view for both the root and the
 * paymentsRequestInvoiceFragmentPayText field, so the two always refer to the same object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class PaymentsRequestSimpleTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView paymentsRequestInvoiceFragmentPayText;

  private PaymentsRequestSimpleTextItemBinding(@NonNull TextView rootView,
      @NonNull TextView paymentsRequestInvoiceFragmentPayText) {
    this.rootView = rootView;
    this.paymentsRequestInvoiceFragmentPayText = paymentsRequestInvoiceFragmentPayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsRequestSimpleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsRequestSimpleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.payments_request_simple_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsRequestSimpleTextItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no lookup runs that would fail first; a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the root is not a TextView.
    return new PaymentsRequestSimpleTextItemBinding((TextView) rootView, (TextView) rootView);
  }
}
