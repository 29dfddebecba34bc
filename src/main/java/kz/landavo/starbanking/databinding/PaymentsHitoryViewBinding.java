/*
 * Binds the payments_hitory_view layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id and
 * passes the results, with the root, to the private constructor. The root is a PaymentsHistoryView
 * and is exposed both through getRoot and as paymentsCategoriesViewRefresh. All fields are final,
 * so the binding is a fixed snapshot of the views found at bind time, and a layout lacking any
 * required id makes bind throw rather than return a partial binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsHistoryView;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class PaymentsHitoryViewBinding implements ViewBinding {
  @NonNull
  private final PaymentsHistoryView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final AppCompatTextView filterDate;

  @NonNull
  public final RecyclerView paymentsCategoriesViewList;

  /**
   * Holds the same object as rootView: bind casts the root instead of searching for a child, so
   * this field and getRoot() always return the identical view.
   */
  @NonNull
  public final PaymentsHistoryView paymentsCategoriesViewRefresh;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  private PaymentsHitoryViewBinding(@NonNull PaymentsHistoryView rootView,
      @NonNull AppBarLayout appbar, @NonNull EmptyStateView emptyState,
      @NonNull LinearLayout filter, @NonNull AppCompatTextView filterDate,
      @NonNull RecyclerView paymentsCategoriesViewList,
      @NonNull PaymentsHistoryView paymentsCategoriesViewRefresh, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyState = emptyState;
    this.filter = filter;
    this.filterDate = filterDate;
    this.paymentsCategoriesViewList = paymentsCategoriesViewList;
    this.paymentsCategoriesViewRefresh = paymentsCategoriesViewRefresh;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public PaymentsHistoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsHitoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflated root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsHitoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent instead of the
    // inflated root, and bind needs the root. The parent here only supplies layout params, and
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.payments_hitory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsHitoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the first required view not found. Later views are not checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_date;
      AppCompatTextView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.payments_categories_view_list;
      RecyclerView paymentsCategoriesViewList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCategoriesViewList == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this slot, and the cast throws
      // ClassCastException if the root is not a PaymentsHistoryView.
      PaymentsHistoryView paymentsCategoriesViewRefresh = (PaymentsHistoryView) rootView;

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

      return new PaymentsHitoryViewBinding((PaymentsHistoryView) rootView, appbar, emptyState,
          filter, filterDate, paymentsCategoriesViewList, paymentsCategoriesViewRefresh, progress,
          retry);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // filter_date produces a message ending in id/filter_date. The local name does not clash with
    // the label, because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
