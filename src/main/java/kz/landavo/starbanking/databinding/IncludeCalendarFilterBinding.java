/*
 * Wraps the include_calendar_filter layout: a LinearLayout row with a filter button, a date text
 * and a share button. inflate builds the tree and hands its root to bind. bind resolves the three
 * children in order and returns the binding, or throws a NullPointerException carrying the
 * resource name of the first ID it could not find. filterContainer and getRoot both return the
 * root row.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class IncludeCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView filterActionBtn;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final AppCompatTextView filterDates;

  @NonNull
  public final AppCompatImageView shareActionBtn;

  private IncludeCalendarFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filterActionBtn, @NonNull LinearLayout filterContainer,
      @NonNull AppCompatTextView filterDates, @NonNull AppCompatImageView shareActionBtn) {
    this.rootView = rootView;
    this.filterActionBtn = filterActionBtn;
    this.filterContainer = filterContainer;
    this.filterDates = filterDates;
    this.shareActionBtn = shareActionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so inflate always returns this layout's own root
    // to bind. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.include_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCalendarFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.filter_action_btn;
      AppCompatImageView filterActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterActionBtn == null) {
        break missingId;
      }

      // The container is the root itself. It is cast rather than looked up because the child
      // search skips rootView, and a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout filterContainer = (LinearLayout) rootView;

      id = R.id.filter_dates;
      AppCompatTextView filterDates = ViewBindings.findChildViewById(rootView, id);
      if (filterDates == null) {
        break missingId;
      }

      id = R.id.share_action_btn;
      AppCompatImageView shareActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareActionBtn == null) {
        break missingId;
      }

      return new IncludeCalendarFilterBinding((LinearLayout) rootView, filterActionBtn,
          filterContainer, filterDates, shareActionBtn);
    }
    // getResourceName turns the stored integer ID into its full resource name. The message
    // therefore shows, for example, the filter_dates entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
