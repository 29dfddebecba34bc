/*
 * Holds a typed reference to the single title text view inside the RelativeLayout root of the
 * requisite_picker_dropdown_title_item layout. inflate creates the row, attaching it to a parent
 * only on request, and passes it to bind, which fails fast if the title is absent.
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

public final class RequisitePickerDropdownTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView requisitePickerTitle;

  private RequisitePickerDropdownTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView requisitePickerTitle) {
    this.rootView = rootView;
    this.requisitePickerTitle = requisitePickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequisitePickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequisitePickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.requisite_picker_dropdown_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequisitePickerDropdownTitleItemBinding bind(@NonNull View rootView) {
    // With only one child to find, a missing view is reported right away, so no labeled block is
    // needed to carry the failing ID to a shared error path.
    int id = R.id.requisite_picker_title;
    AppCompatTextView requisitePickerTitle = ViewBindings.findChildViewById(rootView, id);
    if (requisitePickerTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast is checked only after the title is found; any other root type throws
    // ClassCastException here.
    return new RequisitePickerDropdownTitleItemBinding((RelativeLayout) rootView,
        requisitePickerTitle);
  }
}
