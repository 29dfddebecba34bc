/*
 * Gives typed access to the four views of the purchase history layout: a RecyclerView plus
 * separate empty-state, progress and retry views. The inflate methods inflate the layout and pass
 * its root to bind. bind finds each child by id and builds the object only when all four exist;
 * otherwise it throws a NullPointerException naming the missing id. The root is held as a
 * CoordinatorLayout and returned unchanged by getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

/**
 * 
 * {@link ViewBinding} class to reference the views in {@link R.layout#credit_purchase_history_history}.
 * The following views are included:
 * <tt>
 * <ul>
 * <li>{@link #creditPurchaseHistoryRecyclerview}</li>
 * <li>{@link #emptyState}</li>
 * <li>{@link #progress}</li>
 * <li>{@link #retry}</li>
 * </ul>
 * </tt>
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class CreditPurchaseHistoryHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView creditPurchaseHistoryRecyclerview;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  private CreditPurchaseHistoryHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView creditPurchaseHistoryRecyclerview,
      @NonNull EmptyStateView emptyState, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.creditPurchaseHistoryRecyclerview = creditPurchaseHistoryRecyclerview;
    this.emptyState = emptyState;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditPurchaseHistoryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditPurchaseHistoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because it would then return the parent rather than
    // the inflated root; the manual addView keeps bind working on the root.
    View root = inflater.inflate(R.layout.credit_purchase_history_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditPurchaseHistoryHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id outlives this labeled block, so after a break it names the first child not found; lookups
    // run in field order, from the recyclerview to retry.
    missingId: {
      id = R.id.credit_purchase_history_recyclerview;
      RecyclerView creditPurchaseHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (creditPurchaseHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout root; another root type fails here with
      // a ClassCastException even when all four children were found.
      return new CreditPurchaseHistoryHistoryBinding((CoordinatorLayout) rootView,
          creditPurchaseHistoryRecyclerview, emptyState, progress, retry);
    }
    // Converts the failed id into its resource name so the thrown message identifies the element,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
