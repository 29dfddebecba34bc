/*
 * Binds the six views of the country picker layout to typed final fields so callers can reach them
 * without their own id lookups. inflate adds the layout straight into a required parent and then
 * binds that parent, so the binding's root is the caller's own container rather than a newly
 * created view. bind looks up each child by id in a fixed order. On the first one not found it
 * throws a NullPointerException naming that id's resource, and the later ids are not checked.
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

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorTextView countryPickerError;

  @NonNull
  public final AppCompatTextView countryPickerHint;

  @NonNull
  public final AppCompatImageView countryPickerIcon;

  @NonNull
  public final ProgressView countryPickerProgress;

  /**
   * Found by id under rootView like the other children, so it is a separate view from rootView and
   * from what getRoot returns.
   */
  @NonNull
  public final RelativeLayout countryPickerRoot;

  @NonNull
  public final AppCompatTextView countryPickerValue;

  private CountryPickerBinding(@NonNull View rootView, @NonNull ErrorTextView countryPickerError,
      @NonNull AppCompatTextView countryPickerHint, @NonNull AppCompatImageView countryPickerIcon,
      @NonNull ProgressView countryPickerProgress, @NonNull RelativeLayout countryPickerRoot,
      @NonNull AppCompatTextView countryPickerValue) {
    this.rootView = rootView;
    this.countryPickerError = countryPickerError;
    this.countryPickerHint = countryPickerHint;
    this.countryPickerIcon = countryPickerIcon;
    this.countryPickerProgress = countryPickerProgress;
    this.countryPickerRoot = countryPickerRoot;
    this.countryPickerValue = countryPickerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout is attached into parent and the binding is then built on
    // it, so a null parent would leave nothing to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.country_picker, parent);
    // Binds on parent rather than on a freshly inflated view, so the lookups search the whole
    // parent, including any children it already held.
    return bind(parent);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.country_picker_error;
      ErrorTextView countryPickerError = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerError == null) {
        break missingId;
      }

      id = R.id.country_picker_hint;
      AppCompatTextView countryPickerHint = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerHint == null) {
        break missingId;
      }

      id = R.id.country_picker_icon;
      AppCompatImageView countryPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerIcon == null) {
        break missingId;
      }

      id = R.id.country_picker_progress;
      ProgressView countryPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerProgress == null) {
        break missingId;
      }

      id = R.id.country_picker_root;
      RelativeLayout countryPickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerRoot == null) {
        break missingId;
      }

      id = R.id.country_picker_value;
      AppCompatTextView countryPickerValue = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerValue == null) {
        break missingId;
      }

      return new CountryPickerBinding(rootView, countryPickerError, countryPickerHint,
          countryPickerIcon, countryPickerProgress, countryPickerRoot, countryPickerValue);
    }
    // Turns the last id tried into its resource name for the message. For example, a layout
    // missing only the progress view gets through the first three lookups and is reported by the
    // name of country_picker_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
