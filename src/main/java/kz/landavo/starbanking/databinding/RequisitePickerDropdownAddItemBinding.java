/*
 * Holds typed references to a RelativeLayout row from the requisite_picker_dropdown_add_item
 * layout: a title text view and an IconView. inflate creates the row, attaching it to a parent
 * only when asked, and then hands it to bind. bind requires both children to be present and
 * reports the first missing one by its resource name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class RequisitePickerDropdownAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView editAccountPickerTitleItem;

  @NonNull
  public final IconView requisiteAddItem;

  private RequisitePickerDropdownAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView editAccountPickerTitleItem, @NonNull IconView requisiteAddItem) {
    this.rootView = rootView;
    this.editAccountPickerTitleItem = editAccountPickerTitleItem;
    this.requisiteAddItem = requisiteAddItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequisitePickerDropdownAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequisitePickerDropdownAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself; addView then attaches it
    // when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.requisite_picker_dropdown_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequisitePickerDropdownAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title is checked before the icon. If both are missing, the error names
    // edit_account_picker_title_item.
    missingId: {
      id = R.id.edit_account_picker_title_item;
      AppCompatTextView editAccountPickerTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (editAccountPickerTitleItem == null) {
        break missingId;
      }

      id = R.id.requisite_add_item;
      IconView requisiteAddItem = ViewBindings.findChildViewById(rootView, id);
      if (requisiteAddItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after both
      // lookups succeed.
      return new RequisitePickerDropdownAddItemBinding((RelativeLayout) rootView,
          editAccountPickerTitleItem, requisiteAddItem);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
