/*
 * Holds typed references to the views of the view_regular layout, so callers can reach them
 * without their own findViewById calls. inflate puts the layout's content straight into a
 * container the caller supplies and then binds that container, so the binding's root is the parent
 * itself rather than a newly created view. bind checks eleven child ids in a fixed order and fails
 * on the first one it cannot find, so a returned binding always has every field set. Instances
 * come only from these two static methods, because the constructor is private.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.custom_view.TypePickerView;
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DayPickerView;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class ViewRegularBinding implements ViewBinding {
  /**
   * This is the view bind was called with; after inflate it is the parent container, and the
   * fields below are views found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final DividerView divider1;

  @NonNull
  public final TextInputEditText editRegularName;

  @NonNull
  public final DayPickerView regularDatePicker;

  @NonNull
  public final AppCompatTextView regularDateTo;

  @NonNull
  public final AppCompatTextView regularLabel;

  @NonNull
  public final AppCompatTextView regularLabelDateTo;

  @NonNull
  public final TextView regularTitle;

  @NonNull
  public final TypePickerView regularTypePicker;

  @NonNull
  public final TextInputLayout textInputRegularName;

  @NonNull
  public final HtmlTextView textTerms;

  private ViewRegularBinding(@NonNull View rootView, @NonNull CheckBox checkboxTerms,
      @NonNull DividerView divider1, @NonNull TextInputEditText editRegularName,
      @NonNull DayPickerView regularDatePicker, @NonNull AppCompatTextView regularDateTo,
      @NonNull AppCompatTextView regularLabel, @NonNull AppCompatTextView regularLabelDateTo,
      @NonNull TextView regularTitle, @NonNull TypePickerView regularTypePicker,
      @NonNull TextInputLayout textInputRegularName, @NonNull HtmlTextView textTerms) {
    this.rootView = rootView;
    this.checkboxTerms = checkboxTerms;
    this.divider1 = divider1;
    this.editRegularName = editRegularName;
    this.regularDatePicker = regularDatePicker;
    this.regularDateTo = regularDateTo;
    this.regularLabel = regularLabel;
    this.regularLabelDateTo = regularLabelDateTo;
    this.regularTitle = regularTitle;
    this.regularTypePicker = regularTypePicker;
    this.textInputRegularName = textInputRegularName;
    this.textTerms = textTerms;
  }

  /**
   * Returns whatever view was passed to bind; for a binding made by inflate, that is the caller's
   * parent, together with any other children it already held.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegularBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation, and no overload takes a missing parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // the views are already in the hierarchy when bind searches parent for them.
    inflater.inflate(R.layout.view_regular, parent);
    // Binding parent, not a separate inflated root, is what makes the container the binding's
    // root.
    return bind(parent);
  }

  @NonNull
  public static ViewRegularBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step records the id before its lookup, so a null result stops at that view; for
    // example, if checkbox_terms and divider1 are found but edit_regular_name is not, id equals
    // R.id.edit_regular_name and the eight later lookups are skipped.
    missingId: {
      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.divider1;
      DividerView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.edit_regular_name;
      TextInputEditText editRegularName = ViewBindings.findChildViewById(rootView, id);
      if (editRegularName == null) {
        break missingId;
      }

      id = R.id.regular_date_picker;
      DayPickerView regularDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (regularDatePicker == null) {
        break missingId;
      }

      id = R.id.regular_date_to;
      AppCompatTextView regularDateTo = ViewBindings.findChildViewById(rootView, id);
      if (regularDateTo == null) {
        break missingId;
      }

      id = R.id.regular_label;
      AppCompatTextView regularLabel = ViewBindings.findChildViewById(rootView, id);
      if (regularLabel == null) {
        break missingId;
      }

      id = R.id.regular_label_date_to;
      AppCompatTextView regularLabelDateTo = ViewBindings.findChildViewById(rootView, id);
      if (regularLabelDateTo == null) {
        break missingId;
      }

      id = R.id.regular_title;
      TextView regularTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularTitle == null) {
        break missingId;
      }

      id = R.id.regular_type_picker;
      TypePickerView regularTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (regularTypePicker == null) {
        break missingId;
      }

      id = R.id.text_input_regular_name;
      TextInputLayout textInputRegularName = ViewBindings.findChildViewById(rootView, id);
      if (textInputRegularName == null) {
        break missingId;
      }

      id = R.id.text_terms;
      HtmlTextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ViewRegularBinding(rootView, checkboxTerms, divider1, editRegularName,
          regularDatePicker, regularDateTo, regularLabel, regularLabelDateTo, regularTitle,
          regularTypePicker, textInputRegularName, textTerms);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only an absent id ends here; a view that has the right id but a different type instead fails
    // with a ClassCastException at its lookup's assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
