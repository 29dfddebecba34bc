/*
 * Holds typed references to the five views of an editable picker row from the
 * requisite_picker_drowdown_edit_item_view layout: an IconView button, an image icon, two text
 * views for IBAN and name, and a title text view, all inside a RelativeLayout root. inflate builds
 * the row detached, optionally adds it to a parent, and then calls bind. bind locates every child
 * by ID in a fixed order and stops at the first one that is absent. The error message names that
 * view's resource, so a layout edit that removes or renames any of these five views fails when the
 * row is bound.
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

public final class RequisitePickerDrowdownEditItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView editAccountPickerBtn;

  @NonNull
  public final AppCompatImageView editAccountPickerMccIcon;

  @NonNull
  public final TextView editRequisitePickerIban;

  @NonNull
  public final TextView editRequisitePickerName;

  @NonNull
  public final AppCompatTextView editRequisitePickerTitleItem;

  private RequisitePickerDrowdownEditItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView editAccountPickerBtn, @NonNull AppCompatImageView editAccountPickerMccIcon,
      @NonNull TextView editRequisitePickerIban, @NonNull TextView editRequisitePickerName,
      @NonNull AppCompatTextView editRequisitePickerTitleItem) {
    this.rootView = rootView;
    this.editAccountPickerBtn = editAccountPickerBtn;
    this.editAccountPickerMccIcon = editAccountPickerMccIcon;
    this.editRequisitePickerIban = editRequisitePickerIban;
    this.editRequisitePickerName = editRequisitePickerName;
    this.editRequisitePickerTitleItem = editRequisitePickerTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequisitePickerDrowdownEditItemViewBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequisitePickerDrowdownEditItemViewBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself, not the parent, which bind needs
    // as its root. Attachment, if requested, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.requisite_picker_drowdown_edit_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequisitePickerDrowdownEditItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: button, icon, IBAN, name, title. When several are missing, only
    // the earliest one in this sequence is reported. For example, if the icon and name are both
    // gone, the message names edit_account_picker_mcc_icon.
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

      id = R.id.edit_requisite_picker_iban;
      TextView editRequisitePickerIban = ViewBindings.findChildViewById(rootView, id);
      if (editRequisitePickerIban == null) {
        break missingId;
      }

      id = R.id.edit_requisite_picker_name;
      TextView editRequisitePickerName = ViewBindings.findChildViewById(rootView, id);
      if (editRequisitePickerName == null) {
        break missingId;
      }

      // This title's ID belongs to the same layout as the other four, so it is looked up under the
      // same root.
      id = R.id.edit_requisite_picker_title_item;
      AppCompatTextView editRequisitePickerTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (editRequisitePickerTitleItem == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed. The root is then cast to
      // RelativeLayout, and any other root type throws ClassCastException.
      return new RequisitePickerDrowdownEditItemViewBinding((RelativeLayout) rootView,
          editAccountPickerBtn, editAccountPickerMccIcon, editRequisitePickerIban,
          editRequisitePickerName, editRequisitePickerTitleItem);
    }
    // id still holds the ID assigned just before the failed lookup, and Resources.getResourceName
    // turns it into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
