/*
 * Gives typed access to the views of the payment_history_title_item layout, a LinearLayout root
 * with one AppCompatTextView child. Both inflate overloads build the view tree and pass it to
 * bind. bind looks the child up by id and either returns a binding holding root and child or
 * throws, so a binding never exists with a missing view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PaymentHistoryTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView paymentHistoryTitleItem;

  private PaymentHistoryTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView paymentHistoryTitleItem) {
    this.rootView = rootView;
    this.paymentHistoryTitleItem = paymentHistoryTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added below only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.payment_history_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.payment_history_title_item;
      AppCompatTextView paymentHistoryTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryTitleItem == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root fails here with
      // ClassCastException, even though the child was found.
      return new PaymentHistoryTitleItemBinding((LinearLayout) rootView, paymentHistoryTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
