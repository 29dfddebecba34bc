/*
 * Holds typed references to the residence picker views: an error text, a hint, an icon, an inner
 * RelativeLayout, and a value text. Unlike the other bindings, the layout is inflated straight
 * into a caller-supplied parent, and that parent becomes this binding's root. So inflate always
 * needs a non-null parent, and there is no inflate variant without one. bind then searches that
 * parent for the five children by ID and reports the first missing one by resource name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

public final class ResidencePickerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind. After inflate, that is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorTextView residencePickerError;

  @NonNull
  public final AppCompatTextView residencePickerHint;

  @NonNull
  public final AppCompatImageView residencePickerIcon;

  /**
   * Found by its own ID under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout residencePickerRoot;

  @NonNull
  public final AppCompatTextView residencePickerValue;

  private ResidencePickerBinding(@NonNull View rootView,
      @NonNull ErrorTextView residencePickerError, @NonNull AppCompatTextView residencePickerHint,
      @NonNull AppCompatImageView residencePickerIcon, @NonNull RelativeLayout residencePickerRoot,
      @NonNull AppCompatTextView residencePickerValue) {
    this.rootView = rootView;
    this.residencePickerError = residencePickerError;
    this.residencePickerHint = residencePickerHint;
    this.residencePickerIcon = residencePickerIcon;
    this.residencePickerRoot = residencePickerRoot;
    this.residencePickerValue = residencePickerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidencePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming the parameter, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this two-argument inflate attaches the inflated views to parent.
    // That is why parent, rather than the inflater's return value, is what gets bound next.
    inflater.inflate(R.layout.residence_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ResidencePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: error, hint, icon, inner root, value. The first null stops the
    // search with id left at that view's ID.
    missingId: {
      id = R.id.residence_picker_error;
      ErrorTextView residencePickerError = ViewBindings.findChildViewById(rootView, id);
      if (residencePickerError == null) {
        break missingId;
      }

      id = R.id.residence_picker_hint;
      AppCompatTextView residencePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (residencePickerHint == null) {
        break missingId;
      }

      id = R.id.residence_picker_icon;
      AppCompatImageView residencePickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (residencePickerIcon == null) {
        break missingId;
      }

      id = R.id.residence_picker_root;
      RelativeLayout residencePickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (residencePickerRoot == null) {
        break missingId;
      }

      id = R.id.residence_picker_value;
      AppCompatTextView residencePickerValue = ViewBindings.findChildViewById(rootView, id);
      if (residencePickerValue == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as long as all five children
      // are found beneath it.
      return new ResidencePickerBinding(rootView, residencePickerError, residencePickerHint,
          residencePickerIcon, residencePickerRoot, residencePickerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
