/*
 * Binds a bottom sheet laid out as a LinearLayout that holds a framework DatePicker and a ready
 * button. inflate creates the layout detached and adds it to the parent only on request. bind then
 * requires both children, checking the date picker first, and casts the root to LinearLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class DatePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The framework android.widget.DatePicker; this binding only exposes it and reads no date from
   * it.
   */
  @NonNull
  public final DatePicker bottomSheetDatePicker;

  @NonNull
  public final AppCompatButton bottomSheetReadyButton;

  private DatePickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker bottomSheetDatePicker,
      @NonNull AppCompatButton bottomSheetReadyButton) {
    this.rootView = rootView;
    this.bottomSheetDatePicker = bottomSheetDatePicker;
    this.bottomSheetReadyButton = bottomSheetReadyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout itself reaches bind. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.date_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the date picker is missing, the ready button is never searched. The message names
    // bottom_sheet_date_picker even when both views are absent.
    missingId: {
      id = R.id.bottom_sheet_date_picker;
      DatePicker bottomSheetDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDatePicker == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_ready_button;
      AppCompatButton bottomSheetReadyButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReadyButton == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException after both lookups succeed.
      return new DatePickerBottomSheetBinding((LinearLayout) rootView, bottomSheetDatePicker,
          bottomSheetReadyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
