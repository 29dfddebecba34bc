/*
 * Binds the popup_date_filter layout, a CoordinatorLayout root holding a DynamicRowsLinerLayout of
 * filter items and a period row. The root is itself the paymentsFragmentHistoryFilters view, so
 * that field and getRoot hold one object. The other two views are found among the root's
 * descendants. bind returns a binding only when both lookups succeed.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

public final class PopupDateFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DynamicRowsLinerLayout paymentsFragmentHistoryFilterItems;

  /**
   * Same CoordinatorLayout as rootView, assigned in bind from the root rather than looked up.
   */
  @NonNull
  public final CoordinatorLayout paymentsFragmentHistoryFilters;

  @NonNull
  public final LinearLayout popupDateFilterPeriod;

  private PopupDateFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DynamicRowsLinerLayout paymentsFragmentHistoryFilterItems,
      @NonNull CoordinatorLayout paymentsFragmentHistoryFilters,
      @NonNull LinearLayout popupDateFilterPeriod) {
    this.rootView = rootView;
    this.paymentsFragmentHistoryFilterItems = paymentsFragmentHistoryFilterItems;
    this.paymentsFragmentHistoryFilters = paymentsFragmentHistoryFilters;
    this.popupDateFilterPeriod = popupDateFilterPeriod;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateFilterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.payments_fragment_history_filter_items;
      DynamicRowsLinerLayout paymentsFragmentHistoryFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (paymentsFragmentHistoryFilterItems == null) {
        break missingId;
      }

      // Cast directly because findChildViewById searches only the root's children and would not
      // find the root's own ID. Throws ClassCastException for a root of another type.
      CoordinatorLayout paymentsFragmentHistoryFilters = (CoordinatorLayout) rootView;

      id = R.id.popup_date_filter_period;
      LinearLayout popupDateFilterPeriod = ViewBindings.findChildViewById(rootView, id);
      if (popupDateFilterPeriod == null) {
        break missingId;
      }

      return new PopupDateFilterBinding((CoordinatorLayout) rootView,
          paymentsFragmentHistoryFilterItems, paymentsFragmentHistoryFilters, popupDateFilterPeriod);
    }
    // For example, if the filter items exist but the period row does not, id was last set to
    // R.id.popup_date_filter_period and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
