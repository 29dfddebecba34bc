/*
 * Binds a RecyclerView list, a progress view and a retry view under a CoordinatorLayout root.
 * inflate creates the tree and passes it to bind, which resolves the three ids in order and
 * returns the holder only when all three are present.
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
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class CashbackCategriesViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView cashbackCategoriesViewList;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  /**
   * Private; only bind constructs instances, and only with views it has found.
   */
  private CashbackCategriesViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView cashbackCategoriesViewList, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.cashbackCategoriesViewList = cashbackCategoriesViewList;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackCategriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent, so the root's layout attributes are not applied until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackCategriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching always happens through the
    // addView below.
    View root = inflater.inflate(R.layout.cashback_categries_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackCategriesViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // After a failed lookup, id keeps the id that was searched, which the exception below reports.
    missingId: {
      id = R.id.cashback_categories_view_list;
      RecyclerView cashbackCategoriesViewList = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCategoriesViewList == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress and retry are plain ids; if the subtree held more than one view with the same id,
      // the lookup would return the first match found.
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type throws ClassCastException here.
      return new CashbackCategriesViewBinding((CoordinatorLayout) rootView,
          cashbackCategoriesViewList, progress, retry);
    }
    // For example, a layout without a retry view passes the first two checks, then breaks with id
    // equal to R.id.retry, so the message ends in "id/retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
