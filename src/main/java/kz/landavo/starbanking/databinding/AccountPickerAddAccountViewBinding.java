/*
 * Binds the account picker's add-account row: a relative layout holding a title text view and an
 * icon view. inflate builds the layout and hands its root to bind, which looks up both children by
 * id and throws if either is absent.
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

public final class AccountPickerAddAccountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView editAccountPickerTitleItem;

  @NonNull
  public final IconView requisiteAddItem;

  private AccountPickerAddAccountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView editAccountPickerTitleItem,
      @NonNull IconView requisiteAddItem) {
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
  public static AccountPickerAddAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerAddAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so bind always gets the layout's own root.
    // With attachToParent true, a null parent is not allowed.
    View root = inflater.inflate(R.layout.account_picker_add_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerAddAccountViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking, so breaking out of this labeled block leaves id
    // naming the first missing view. The title is looked up first, then the icon.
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

      return new AccountPickerAddAccountViewBinding((RelativeLayout) rootView,
          editAccountPickerTitleItem, requisiteAddItem);
    }
    // Turns the numeric id into its resource name for the exception message. For example, a
    // missing icon gives a message ending in its requisite_add_item name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
