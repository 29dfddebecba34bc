/*
 * Binds the views of a credit schedule layout that is inflated straight into a parent supplied by
 * the caller, so the parent itself serves as the binding's root. inflate adds the inflated layout
 * to the parent and hands the parent to bind. bind looks up the progress view, the schedule list
 * and the empty-state text by id. It fails with a NullPointerException naming the first of them it
 * cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class CreditScheduleViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, rather than a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView rvCreditSchedules;

  @NonNull
  public final TextView tvEmpty;

  private CreditScheduleViewBinding(@NonNull View rootView, @NonNull ProgressView progress,
      @NonNull RecyclerView rvCreditSchedules, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvCreditSchedules = rvCreditSchedules;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent". The two-argument inflate attaches only to a
    // non-null parent, and bind then needs that same parent as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.credit_schedule_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CreditScheduleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // one. For example, with progress found but rv_credit_schedules absent, the message names
    // rv_credit_schedules.
    missingId: {
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_credit_schedules;
      RecyclerView rvCreditSchedules = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditSchedules == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CreditScheduleViewBinding(rootView, progress, rvCreditSchedules, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
