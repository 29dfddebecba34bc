/*
 * Binds the popup_date_picker layout, a LinearLayout root holding a CalendarView and a material
 * TabLayout. Callers get a binding from inflate or bind. bind looks up both children by ID and
 * throws a NullPointerException naming the first one missing, so a returned binding always has
 * both fields set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;

public final class PopupDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView popupDatePickerCalendar;

  @NonNull
  public final TabLayout popupDatePickerTab;

  private PopupDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView popupDatePickerCalendar, @NonNull TabLayout popupDatePickerTab) {
    this.rootView = rootView;
    this.popupDatePickerCalendar = popupDatePickerCalendar;
    this.popupDatePickerTab = popupDatePickerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; this method attaches by hand when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDatePickerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.popup_date_picker_calendar;
      CalendarView popupDatePickerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (popupDatePickerCalendar == null) {
        break missingId;
      }

      // Checked after the calendar, so with both missing only the calendar's ID is reported.
      id = R.id.popup_date_picker_tab;
      TabLayout popupDatePickerTab = ViewBindings.findChildViewById(rootView, id);
      if (popupDatePickerTab == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new PopupDatePickerBinding((LinearLayout) rootView, popupDatePickerCalendar,
          popupDatePickerTab);
    }
    // Runs only after a break out of the labeled block; getResourceName turns the numeric ID into
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
