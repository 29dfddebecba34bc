/*
 * Binds the first/last name input group. inflate puts the layout's views directly into a parent
 * supplied by the caller, then bind finds the two edit fields and their two ErrorTextView partners
 * under that parent. The root here is the container the caller passed in, not a view the layout
 * creates, so getRoot returns that parent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

public final class FirstLastNameViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText flnvLastNameEdit;

  @NonNull
  public final ErrorTextView flnvLastNameError;

  @NonNull
  public final AppCompatEditText flnvNameEdit;

  @NonNull
  public final ErrorTextView flnvNameError;

  private FirstLastNameViewBinding(@NonNull View rootView,
      @NonNull AppCompatEditText flnvLastNameEdit, @NonNull ErrorTextView flnvLastNameError,
      @NonNull AppCompatEditText flnvNameEdit, @NonNull ErrorTextView flnvNameError) {
    this.rootView = rootView;
    this.flnvLastNameEdit = flnvLastNameEdit;
    this.flnvLastNameError = flnvLastNameError;
    this.flnvNameEdit = flnvNameEdit;
    this.flnvNameError = flnvNameError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstLastNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // It fails at once with the message "parent", because the layout has nowhere to go without a
    // container and no overload without a parent exists.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent when parent is non-null, so bind
    // then searches parent itself for the four ids.
    inflater.inflate(R.layout.first_last_name_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FirstLastNameViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Last-name views are checked before first-name views, so if both groups are missing the error
    // names flnv_last_name_edit.
    missingId: {
      id = R.id.flnv_last_name_edit;
      AppCompatEditText flnvLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (flnvLastNameEdit == null) {
        break missingId;
      }

      id = R.id.flnv_last_name_error;
      ErrorTextView flnvLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (flnvLastNameError == null) {
        break missingId;
      }

      id = R.id.flnv_name_edit;
      AppCompatEditText flnvNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (flnvNameEdit == null) {
        break missingId;
      }

      id = R.id.flnv_name_error;
      ErrorTextView flnvNameError = ViewBindings.findChildViewById(rootView, id);
      if (flnvNameError == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View and any view type is accepted.
      return new FirstLastNameViewBinding(rootView, flnvLastNameEdit, flnvLastNameError,
          flnvNameEdit, flnvNameError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
