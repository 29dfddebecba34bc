/*
 * Wraps the include_day_picker layout: a LinearLayout with two DividerViews and four
 * AppCompatTextViews, two used as labels and two as values. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds all six children by ID in order and builds the
 * binding, or throws a NullPointerException with the resource name of the first ID that is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class IncludeDayPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final DividerView divider2;

  @NonNull
  public final AppCompatTextView regularLabelMonthDay;

  @NonNull
  public final AppCompatTextView regularLabelWeekday;

  @NonNull
  public final AppCompatTextView regularMonthDay;

  @NonNull
  public final AppCompatTextView regularWeekday;

  /**
   * Stores the children exactly as they are given. Only bind calls this constructor, and only
   * after every lookup has returned non-null, so every field is non-null once a binding exists.
   */
  private IncludeDayPickerBinding(@NonNull LinearLayout rootView, @NonNull DividerView divider,
      @NonNull DividerView divider2, @NonNull AppCompatTextView regularLabelMonthDay,
      @NonNull AppCompatTextView regularLabelWeekday, @NonNull AppCompatTextView regularMonthDay,
      @NonNull AppCompatTextView regularWeekday) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.regularLabelMonthDay = regularLabelMonthDay;
    this.regularLabelWeekday = regularLabelWeekday;
    this.regularMonthDay = regularMonthDay;
    this.regularWeekday = regularWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the layout's own root for bind while still
    // using parent's layout params. Attaching follows only on request, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDayPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in field order. If divider2 and regular_weekday are both missing, the exception
    // reports divider2, because that is the first break taken.
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      DividerView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.regular_label_month_day;
      AppCompatTextView regularLabelMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (regularLabelMonthDay == null) {
        break missingId;
      }

      id = R.id.regular_label_weekday;
      AppCompatTextView regularLabelWeekday = ViewBindings.findChildViewById(rootView, id);
      if (regularLabelWeekday == null) {
        break missingId;
      }

      id = R.id.regular_month_day;
      AppCompatTextView regularMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (regularMonthDay == null) {
        break missingId;
      }

      id = R.id.regular_weekday;
      AppCompatTextView regularWeekday = ViewBindings.findChildViewById(rootView, id);
      if (regularWeekday == null) {
        break missingId;
      }

      return new IncludeDayPickerBinding((LinearLayout) rootView, divider, divider2,
          regularLabelMonthDay, regularLabelWeekday, regularMonthDay, regularWeekday);
    }
    // getResourceName turns the ID left by the lookup that broke out into that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
