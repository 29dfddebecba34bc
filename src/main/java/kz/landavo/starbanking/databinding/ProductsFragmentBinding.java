/*
 * Inflates the products_fragment layout, or wraps a tree that is already inflated, and keeps typed
 * references to its swipe-refresh container, progress view and list. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds all four
 * views non-null. The root must be a CoordinatorLayout, because the coordinator field and getRoot
 * both return that same root object rather than a child.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class ProductsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout accountsFragmentSwipe;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressView mainProgress;

  @NonNull
  public final RecyclerView rvAccounts;

  private ProductsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout accountsFragmentSwipe, @NonNull CoordinatorLayout coordinator,
      @NonNull ProgressView mainProgress, @NonNull RecyclerView rvAccounts) {
    this.rootView = rootView;
    this.accountsFragmentSwipe = accountsFragmentSwipe;
    this.coordinator = coordinator;
    this.mainProgress = mainProgress;
    this.rvAccounts = rvAccounts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view. Attaching is done explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.products_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFragmentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.accounts_fragment_swipe;
      SwipeRefreshLayout accountsFragmentSwipe = ViewBindings.findChildViewById(rootView, id);
      if (accountsFragmentSwipe == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this slot, and the cast throws
      // ClassCastException if the layout's root is another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.main_progress;
      ProgressView mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      return new ProductsFragmentBinding((CoordinatorLayout) rootView, accountsFragmentSwipe,
          coordinator, mainProgress, rvAccounts);
    }
    // id still holds the lookup that failed. For example, if main_progress is absent, the message
    // names that resource even when rv_accounts is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
