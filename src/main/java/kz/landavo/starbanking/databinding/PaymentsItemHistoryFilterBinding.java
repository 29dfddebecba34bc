/*
 * Binds the payments_item_history_filter layout, whose root is a LinearLayout holding a single
 * required TextView. inflate creates the tree and hands its root to bind, which finds that
 * TextView by id and builds the binding. If the TextView is absent, bind throws with its resource
 * name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PaymentsItemHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentsItemHistoryFilterRadio;

  private PaymentsItemHistoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentsItemHistoryFilterRadio) {
    this.rootView = rootView;
    this.paymentsItemHistoryFilterRadio = paymentsItemHistoryFilterRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsItemHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsItemHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root rather than the parent.
    // Attaching, if requested, happens via addView below.
    View root = inflater.inflate(R.layout.payments_item_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsItemHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means payments_item_history_filter_radio was not
    // found.
    missingId: {
      id = R.id.payments_item_history_filter_radio;
      TextView paymentsItemHistoryFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (paymentsItemHistoryFilterRadio == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new PaymentsItemHistoryFilterBinding((LinearLayout) rootView,
          paymentsItemHistoryFilterRadio);
    }
    // Produces the resource name of the missing id, which ends in
    // id/payments_item_history_filter_radio in the only possible case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
