/*
 * Binds the payments_favourites_view layout, whose root is itself a PaymentsFavouriteView, to
 * fields for that root and its empty-state, list, progress, swipe-refresh and retry children. Both
 * inflate overloads end in bind, which resolves the children by ID in field order and casts the
 * root partway through. The binding is built only when all five children exist. Otherwise the
 * first missing one is reported in a NullPointerException.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentsFavouriteView;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class PaymentsFavouritesViewBinding implements ViewBinding {
  @NonNull
  private final PaymentsFavouriteView rootView;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Uses the payments_categories_view_list ID, the same ID name the categories layout gives its
   * list. Each binding resolves it only beneath its own root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView paymentsCategoriesViewList;

  /**
   * The same object as rootView, which getRoot returns.
   */
  @NonNull
  public final PaymentsFavouriteView paymentsFavouritesView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RetryView retry;

  private PaymentsFavouritesViewBinding(@NonNull PaymentsFavouriteView rootView,
      @NonNull EmptyStateView emptyState, @NonNull RecyclerView paymentsCategoriesViewList,
      @NonNull PaymentsFavouriteView paymentsFavouritesView, @NonNull ProgressView progress,
      @NonNull SwipeRefreshLayout refresh, @NonNull RetryView retry) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.paymentsCategoriesViewList = paymentsCategoriesViewList;
    this.paymentsFavouritesView = paymentsFavouritesView;
    this.progress = progress;
    this.refresh = refresh;
    this.retry = retry;
  }

  @Override
  @NonNull
  public PaymentsFavouriteView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsFavouritesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsFavouritesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that bind gets the PaymentsFavouriteView root, not the parent.
    View root = inflater.inflate(R.layout.payments_favourites_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsFavouritesViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.payments_categories_view_list;
      RecyclerView paymentsCategoriesViewList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCategoriesViewList == null) {
        break missingId;
      }

      // Cast after the first two lookups. If empty_state or the list is missing, the missing-ID
      // error is thrown first; only when both are present does a root of the wrong type fail here
      // with ClassCastException.
      PaymentsFavouriteView paymentsFavouritesView = (PaymentsFavouriteView) rootView;

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new PaymentsFavouritesViewBinding((PaymentsFavouriteView) rootView, emptyState,
          paymentsCategoriesViewList, paymentsFavouritesView, progress, refresh, retry);
    }
    // For example "kz.landavo.starbanking:id/refresh" when the SwipeRefreshLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
