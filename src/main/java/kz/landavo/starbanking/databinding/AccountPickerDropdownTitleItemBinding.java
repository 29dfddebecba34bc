/*
 * Binds the account picker's dropdown title item layout: a linear layout root with a single text
 * view for the title. It has the same shape as the head title binding and even uses the same child
 * id; only the layout it inflates differs.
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

public final class AccountPickerDropdownTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountTitleItem;

  private AccountPickerDropdownTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accountTitleItem) {
    this.rootView = rootView;
    this.accountTitleItem = accountTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind gets this layout's root
    // instead of the parent. Parent must exist when attaching.
    View root = inflater.inflate(R.layout.account_picker_dropdown_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerDropdownTitleItemBinding bind(@NonNull View rootView) {
    AppCompatTextView accountTitleItem = ViewBindings.findChildViewById(rootView, R.id.account_title_item);
    // A missing title view is reported by its resource name rather than its numeric id.
    if (accountTitleItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.account_title_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new AccountPickerDropdownTitleItemBinding((LinearLayout) rootView, accountTitleItem);
  }
}
