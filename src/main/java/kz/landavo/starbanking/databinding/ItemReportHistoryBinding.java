/*
 * Binds a history row whose LinearLayout root also serves as the reportHistoryContainer field,
 * alongside three TextViews for the report date, name and link. bind looks up the three text views
 * by id and throws, naming the first one it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemReportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final LinearLayout reportHistoryContainer;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView tvReportLink;

  private ItemReportHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView reportDate,
      @NonNull LinearLayout reportHistoryContainer, @NonNull TextView reportName,
      @NonNull TextView tvReportLink) {
    this.rootView = rootView;
    this.reportDate = reportDate;
    this.reportHistoryContainer = reportHistoryContainer;
    this.reportName = reportName;
    this.tvReportLink = tvReportLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets layout params from parent. Attaching is done by hand
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception below, with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.report_date;
      TextView reportDate = ViewBindings.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      // The container is the root itself, so rootView and reportHistoryContainer are the same
      // object. The cast throws ClassCastException if the root is not a LinearLayout, and runs
      // only after report_date has been found.
      LinearLayout reportHistoryContainer = (LinearLayout) rootView;

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.tv_report_link;
      TextView tvReportLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLink == null) {
        break missingId;
      }

      return new ItemReportHistoryBinding((LinearLayout) rootView, reportDate,
          reportHistoryContainer, reportName, tvReportLink);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
