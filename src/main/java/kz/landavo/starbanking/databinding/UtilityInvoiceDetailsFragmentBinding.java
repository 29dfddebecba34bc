/*
 * Wraps the utility_invoice_details_fragment layout, rooted in a CoordinatorLayout, with typed
 * fields for its toolbar, chevron image, commission and total texts, a DynamicRowsLinerLayout for
 * items, and a pay card. Callers get an instance from inflate, which loads the layout and
 * delegates to bind, or from bind on an existing root. bind checks all six ids and either builds
 * the object or throws a NullPointerException naming the first missing view. Every field of a
 * returned instance therefore refers to a view under the root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

public final class UtilityInvoiceDetailsFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView utilityInvoiceDetailsFragmentChevron;

  @NonNull
  public final TextView utilityInvoiceDetailsFragmentCommission;

  @NonNull
  public final DynamicRowsLinerLayout utilityInvoiceDetailsFragmentItems;

  @NonNull
  public final CardView utilityInvoiceDetailsFragmentPay;

  @NonNull
  public final TextView utilityInvoiceDetailsFragmentTotal;

  /**
   * Callers cannot invoke this directly. bind is the only path, and it passes no null argument.
   */
  private UtilityInvoiceDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView utilityInvoiceDetailsFragmentChevron,
      @NonNull TextView utilityInvoiceDetailsFragmentCommission,
      @NonNull DynamicRowsLinerLayout utilityInvoiceDetailsFragmentItems,
      @NonNull CardView utilityInvoiceDetailsFragmentPay,
      @NonNull TextView utilityInvoiceDetailsFragmentTotal) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.utilityInvoiceDetailsFragmentChevron = utilityInvoiceDetailsFragmentChevron;
    this.utilityInvoiceDetailsFragmentCommission = utilityInvoiceDetailsFragmentCommission;
    this.utilityInvoiceDetailsFragmentItems = utilityInvoiceDetailsFragmentItems;
    this.utilityInvoiceDetailsFragmentPay = utilityInvoiceDetailsFragmentPay;
    this.utilityInvoiceDetailsFragmentTotal = utilityInvoiceDetailsFragmentTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityInvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityInvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so it returns the root rather than the parent.
    // The optional attachment is done below with addView.
    View root = inflater.inflate(R.layout.utility_invoice_details_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityInvoiceDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // toolbar is searched first, so a layout lacking several ids reports toolbar before any
      // other. findChildViewById looks below rootView and returns the first match it meets.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.utility_invoice_details_fragment_chevron;
      AppCompatImageView utilityInvoiceDetailsFragmentChevron = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceDetailsFragmentChevron == null) {
        break missingId;
      }

      id = R.id.utility_invoice_details_fragment_commission;
      TextView utilityInvoiceDetailsFragmentCommission = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceDetailsFragmentCommission == null) {
        break missingId;
      }

      id = R.id.utility_invoice_details_fragment_items;
      DynamicRowsLinerLayout utilityInvoiceDetailsFragmentItems = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceDetailsFragmentItems == null) {
        break missingId;
      }

      id = R.id.utility_invoice_details_fragment_pay;
      CardView utilityInvoiceDetailsFragmentPay = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceDetailsFragmentPay == null) {
        break missingId;
      }

      id = R.id.utility_invoice_details_fragment_total;
      TextView utilityInvoiceDetailsFragmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoiceDetailsFragmentTotal == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. A root that is not a CoordinatorLayout
      // throws ClassCastException at this cast.
      return new UtilityInvoiceDetailsFragmentBinding((CoordinatorLayout) rootView, toolbar,
          utilityInvoiceDetailsFragmentChevron, utilityInvoiceDetailsFragmentCommission,
          utilityInvoiceDetailsFragmentItems, utilityInvoiceDetailsFragmentPay,
          utilityInvoiceDetailsFragmentTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
