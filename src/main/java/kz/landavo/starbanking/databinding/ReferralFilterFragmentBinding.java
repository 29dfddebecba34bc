/*
 * Binds the referral_filter_fragment layout, whose CoordinatorLayout root holds an accept button,
 * a DynamicRowsLinerLayout of filters and a Toolbar. inflate produces the root, and bind finds the
 * three children by ID, throwing a NullPointerException that names the first ID not found.
 * paymentsFragmentHistoryFilters is not looked up: it is the root view itself, so that field and
 * getRoot return the same object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

public final class ReferralFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, exposed publicly under the root element's name.
   */
  @NonNull
  public final CoordinatorLayout paymentsFragmentHistoryFilters;

  @NonNull
  public final AppCompatButton referralFilterFragmentAccept;

  @NonNull
  public final DynamicRowsLinerLayout referralFilterFragmentFilters;

  @NonNull
  public final Toolbar toolbar;

  private ReferralFilterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout paymentsFragmentHistoryFilters,
      @NonNull AppCompatButton referralFilterFragmentAccept,
      @NonNull DynamicRowsLinerLayout referralFilterFragmentFilters, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentsFragmentHistoryFilters = paymentsFragmentHistoryFilters;
    this.referralFilterFragmentAccept = referralFilterFragmentAccept;
    this.referralFilterFragmentFilters = referralFilterFragmentFilters;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.referral_filter_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralFilterFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Taken straight from the root by cast, so it can never be reported missing. A root of any
      // other type throws ClassCastException here, before any lookup runs.
      CoordinatorLayout paymentsFragmentHistoryFilters = (CoordinatorLayout) rootView;

      id = R.id.referral_filter_fragment_accept;
      AppCompatButton referralFilterFragmentAccept = ViewBindings.findChildViewById(rootView, id);
      if (referralFilterFragmentAccept == null) {
        break missingId;
      }

      id = R.id.referral_filter_fragment_filters;
      DynamicRowsLinerLayout referralFilterFragmentFilters = ViewBindings.findChildViewById(rootView, id);
      if (referralFilterFragmentFilters == null) {
        break missingId;
      }

      // The Toolbar is required like the other children: if it is absent, its ID is the one named
      // in the exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReferralFilterFragmentBinding((CoordinatorLayout) rootView,
          paymentsFragmentHistoryFilters, referralFilterFragmentAccept,
          referralFilterFragmentFilters, toolbar);
    }
    // Reached only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
