/*
 * Binds a date range picker screen: a LinearLayout holding a CalendarPickerView from the
 * rangedatepicker library and a choose button. The layout is inflated without attaching and added
 * to a parent only on request. bind looks up the calendar and the button by id before wrapping
 * them together with the root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.savvi.rangedatepicker.CalendarPickerView;

import kz.landavo.starbanking.R;

public final class DateRangePickerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CalendarPickerView. The view found under date_range_picker_calendar
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarPickerView dateRangePickerCalendar;

  @NonNull
  public final Button dateRangePickerChoose;

  private DateRangePickerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarPickerView dateRangePickerCalendar,
      @NonNull Button dateRangePickerChoose) {
    this.rootView = rootView;
    this.dateRangePickerCalendar = dateRangePickerCalendar;
    this.dateRangePickerChoose = dateRangePickerChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view comes back unattached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRangePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the LinearLayout that bind expects. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.date_range_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRangePickerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The calendar is checked first, so a layout missing both views reports
    // date_range_picker_calendar.
    missingId: {
      id = R.id.date_range_picker_calendar;
      CalendarPickerView dateRangePickerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateRangePickerCalendar == null) {
        break missingId;
      }

      id = R.id.date_range_picker_choose;
      Button dateRangePickerChoose = ViewBindings.findChildViewById(rootView, id);
      if (dateRangePickerChoose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DateRangePickerActivityBinding((LinearLayout) rootView, dateRangePickerCalendar,
          dateRangePickerChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
