/*
 * Binds report_history_view, rooted at a custom ReportHistoryView, to its RecyclerView list and
 * three state widgets: empty state, progress and retry. Either inflate overload ends in bind. bind
 * looks up the four children in order, casts the root and returns a binding only when all four
 * exist. Otherwise it throws naming the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.add_product.credit_report.report_history.ReportHistoryView;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class ReportHistoryViewBinding implements ViewBinding {
  /**
   * Typed as ReportHistoryView, so getRoot returns the custom view directly.
   */
  @NonNull
  private final ReportHistoryView rootView;

  /**
   * All four children are required, so a layout without, say, the retry widget cannot be bound,
   * even if that widget would never be shown.
   */
  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView reportHistoryViewList;

  @NonNull
  public final RetryView retry;

  private ReportHistoryViewBinding(@NonNull ReportHistoryView rootView,
      @NonNull EmptyStateView emptyState, @NonNull ProgressView progress,
      @NonNull RecyclerView reportHistoryViewList, @NonNull RetryView retry) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progress = progress;
    this.reportHistoryViewList = reportHistoryViewList;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ReportHistoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for the cast in bind. parent only decides
    // the kind of layout parameters the root gets.
    View root = inflater.inflate(R.layout.report_history_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportHistoryViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order is empty_state, progress, list, retry. If progress and retry are both missing, the
      // message names progress.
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

      id = R.id.report_history_view_list;
      RecyclerView reportHistoryViewList = ViewBindings.findChildViewById(rootView, id);
      if (reportHistoryViewList == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires a ReportHistoryView root and throws ClassCastException for any other
      // view type.
      return new ReportHistoryViewBinding((ReportHistoryView) rootView, emptyState, progress,
          reportHistoryViewList, retry);
    }
    // id still holds the failed lookup, because each break leaves before the next assignment. Its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
