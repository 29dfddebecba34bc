/*
 * Binds the utility invoices fragment layout to typed view references. Either inflate method
 * builds the tree from R.layout.utility_invoices_fragment and passes its root to bind, which finds
 * the toolbar and two DynamicRowsLinerLayout children by id and stores them in final fields. bind
 * can also be called on a tree inflated elsewhere, as long as its root is a CoordinatorLayout.
 * Callers reach the root through getRoot and the children through the public fields.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

public final class UtilityInvoicesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DynamicRowsLinerLayout utilityInvoicesFragmentInvoices;

  @NonNull
  public final DynamicRowsLinerLayout utilityInvoicesFragmentRows;

  private UtilityInvoicesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull DynamicRowsLinerLayout utilityInvoicesFragmentInvoices,
      @NonNull DynamicRowsLinerLayout utilityInvoicesFragmentRows) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.utilityInvoicesFragmentInvoices = utilityInvoicesFragmentInvoices;
    this.utilityInvoicesFragmentRows = utilityInvoicesFragmentRows;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityInvoicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityInvoicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it; attaching
    // here with true would make inflate return the parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.utility_invoices_fragment, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityInvoicesFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.utility_invoices_fragment_invoices;
      DynamicRowsLinerLayout utilityInvoicesFragmentInvoices = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoicesFragmentInvoices == null) {
        break missingId;
      }

      id = R.id.utility_invoices_fragment_rows;
      DynamicRowsLinerLayout utilityInvoicesFragmentRows = ViewBindings.findChildViewById(rootView, id);
      if (utilityInvoicesFragmentRows == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when all three children were found.
      return new UtilityInvoicesFragmentBinding((CoordinatorLayout) rootView, toolbar,
          utilityInvoicesFragmentInvoices, utilityInvoicesFragmentRows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
