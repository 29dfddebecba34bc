/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so that
 * parent becomes the binding's root and getRoot returns it as a plain View. bind then finds the
 * single required RequisitesPickerView beneath that root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisitesPickerView;

public final class TransferByRequisiteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RequisitesPickerView requisitePickerView;

  private TransferByRequisiteViewBinding(@NonNull View rootView,
      @NonNull RequisitesPickerView requisitePickerView) {
    this.rootView = rootView;
    this.requisitePickerView = requisitePickerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferByRequisiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the layout's views are added into it and it serves as the
    // root. A null parent is rejected with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent. That is
    // why its return value is ignored and parent itself is bound.
    inflater.inflate(R.layout.transfer_by_requisite_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TransferByRequisiteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.requisite_picker_view;
      RequisitesPickerView requisitePickerView = ViewBindings.findChildViewById(rootView, id);
      if (requisitePickerView == null) {
        break missingId;
      }

      return new TransferByRequisiteViewBinding(rootView, requisitePickerView);
    }
    // Only one lookup exists, so a failure here always names requisite_picker_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
