/*
 * Binds the application history layout, whose root is a HistoryApplicationView, to its app bar,
 * list, filter row, filter date text and the empty, progress and retry widgets. Inflating goes
 * through bind, which finds each child once in a fixed order and throws naming the first absent
 * id. The root is exposed twice, through getRoot and through a refresh field, both pointing at the
 * same object.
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
import kz.landavo.starbanking.ui.screens.add_product.history_application.HistoryApplicationView;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

/**
 * Every field is final and non-null because the only constructor is private and called from bind
 * after all lookups succeed.
 */
public final class ViewApplicationHistoryBinding implements ViewBinding {
  @NonNull
  private final HistoryApplicationView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView applicationHistoryViewList;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return one
   * instance.
   */
  @NonNull
  public final HistoryApplicationView applicationHistoryViewRefresh;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final AppCompatTextView filterDate;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  private ViewApplicationHistoryBinding(@NonNull HistoryApplicationView rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView applicationHistoryViewList,
      @NonNull HistoryApplicationView applicationHistoryViewRefresh,
      @NonNull EmptyStateView emptyState, @NonNull LinearLayout filter,
      @NonNull AppCompatTextView filterDate, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applicationHistoryViewList = applicationHistoryViewList;
    this.applicationHistoryViewRefresh = applicationHistoryViewRefresh;
    this.emptyState = emptyState;
    this.filter = filter;
    this.filterDate = filterDate;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public HistoryApplicationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent; its layout params are ignored until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout params while
    // inflate still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.view_application_history, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass both
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup break out with id set to the view that was not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.application_history_view_list;
      RecyclerView applicationHistoryViewList = ViewBindings.findChildViewById(rootView, id);
      if (applicationHistoryViewList == null) {
        break missingId;
      }

      // No lookup or null check and no change to id, so this can never be the reported missing
      // view; the cast throws ClassCastException if the root has another type.
      HistoryApplicationView applicationHistoryViewRefresh = (HistoryApplicationView) rootView;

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

      // The same cast applied again to produce the typed root stored for getRoot.
      return new ViewApplicationHistoryBinding((HistoryApplicationView) rootView, appbar,
          applicationHistoryViewList, applicationHistoryViewRefresh, emptyState, filter, filterDate,
          progress, retry);
    }
    // Only reached via break; the message carries the resource name of the first missing id in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
