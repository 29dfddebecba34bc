/*
 * Inflates or wraps the dropdown title item layout, which has a LinearLayout root and one title
 * text view. Both inflate overloads end in bind, which resolves the title by ID and either returns
 * the binding or throws an exception naming the missing ID.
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

public final class KnpPickerDropdownTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView knpDropDownItemTitle;

  private KnpPickerDropdownTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView knpDropDownItemTitle) {
    this.rootView = rootView;
    this.knpDropDownItemTitle = knpDropDownItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnpPickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnpPickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that match it, while attachToParent stays
    // false so that inflate returns the item root. addView then attaches the root only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.knp_picker_dropdown_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnpPickerDropdownTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knp_drop_down_item_title;
      AppCompatTextView knpDropDownItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (knpDropDownItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new KnpPickerDropdownTitleItemBinding((LinearLayout) rootView,
          knpDropDownItemTitle);
    }
    // Only one lookup exists, so id here always holds R.id.knp_drop_down_item_title and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
