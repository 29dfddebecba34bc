/*
 * Binds the account picker's dropdown head title item, a linear layout containing one text view
 * for the account title. bind looks up the text view by id and throws a NullPointerException
 * naming the missing resource if it is not found.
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

public final class AccountPickerDropdownHeadTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountTitleItem;

  private AccountPickerDropdownHeadTitleItemBinding(@NonNull LinearLayout rootView,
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
  public static AccountPickerDropdownHeadTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerDropdownHeadTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so bind works on the layout root.
    // Calling it with attachToParent true and a null parent fails.
    View root = inflater.inflate(R.layout.account_picker_dropdown_head_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerDropdownHeadTitleItemBinding bind(@NonNull View rootView) {
    AppCompatTextView accountTitleItem = ViewBindings.findChildViewById(rootView, R.id.account_title_item);
    if (accountTitleItem == null) {
      // Uses the resource name rather than the numeric id, so the message identifies the view by
      // its layout name.
      String missingId = rootView.getResources().getResourceName(R.id.account_title_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so the layout's top element must be one.
    return new AccountPickerDropdownHeadTitleItemBinding((LinearLayout) rootView, accountTitleItem);
  }
}
