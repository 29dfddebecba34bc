/*
 * Binds the account picker's edit row: a relative layout holding an icon button, an icon image,
 * name and pan text views, and a title text view. The inflate overloads build the layout and pass
 * its root to bind, which finds all five children by id and throws on the first one that is
 * absent. Callers reach the children through the public final fields, which are set once and are
 * never null after a successful bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class AccountPickerEditAccountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView editAccountPickerBtn;

  @NonNull
  public final AppCompatImageView editAccountPickerMccIcon;

  @NonNull
  public final TextView editAccountPickerName;

  @NonNull
  public final TextView editAccountPickerPan;

  @NonNull
  public final AppCompatTextView editAccountPickerTitleItem;

  private AccountPickerEditAccountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView editAccountPickerBtn, @NonNull AppCompatImageView editAccountPickerMccIcon,
      @NonNull TextView editAccountPickerName, @NonNull TextView editAccountPickerPan,
      @NonNull AppCompatTextView editAccountPickerTitleItem) {
    this.rootView = rootView;
    this.editAccountPickerBtn = editAccountPickerBtn;
    this.editAccountPickerMccIcon = editAccountPickerMccIcon;
    this.editAccountPickerName = editAccountPickerName;
    this.editAccountPickerPan = editAccountPickerPan;
    this.editAccountPickerTitleItem = editAccountPickerTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerEditAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerEditAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind sees this layout's root. The optional
    // attach happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.account_picker_edit_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerEditAccountViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: button, icon, name, pan, title. Each assigns id first, so breaking
    // out leaves id pointing at the first missing child. If only the title is absent, the four
    // earlier lookups succeed and id ends as the title item's id.
    missingId: {
      id = R.id.edit_account_picker_btn;
      IconView editAccountPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAccountPickerBtn == null) {
        break missingId;
      }

      id = R.id.edit_account_picker_mcc_icon;
      AppCompatImageView editAccountPickerMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (editAccountPickerMccIcon == null) {
        break missingId;
      }

      id = R.id.edit_account_picker_name;
      TextView editAccountPickerName = ViewBindings.findChildViewById(rootView, id);
      if (editAccountPickerName == null) {
        break missingId;
      }

      id = R.id.edit_account_picker_pan;
      TextView editAccountPickerPan = ViewBindings.findChildViewById(rootView, id);
      if (editAccountPickerPan == null) {
        break missingId;
      }

      id = R.id.edit_account_picker_title_item;
      AppCompatTextView editAccountPickerTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (editAccountPickerTitleItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element has to be one.
      return new AccountPickerEditAccountViewBinding((RelativeLayout) rootView, editAccountPickerBtn,
          editAccountPickerMccIcon, editAccountPickerName, editAccountPickerPan,
          editAccountPickerTitleItem);
    }
    // Resolved to a resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
