/*
 * Binds the picker layout, which is inflated straight into a parent supplied by the caller, and
 * that parent then serves as the binding's root. inflate adds the layout's views to the parent and
 * passes the parent to bind. bind looks up six required children (error text, hint, icon,
 * progress, an inner RelativeLayout and value text) and throws on the first one missing.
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

public final class KnpPickerBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever view was passed to bind, not a view
   * that this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorTextView knpPickerError;

  @NonNull
  public final AppCompatTextView knpPickerHint;

  @NonNull
  public final AppCompatImageView knpPickerIcon;

  @NonNull
  public final ProgressView knpPickerProgress;

  /**
   * An ordinary child found by ID and separate from rootView. When the binding comes from inflate,
   * rootView is the parent and this view sits inside it.
   */
  @NonNull
  public final RelativeLayout knpPickerRoot;

  @NonNull
  public final AppCompatTextView knpPickerValue;

  private KnpPickerBinding(@NonNull View rootView, @NonNull ErrorTextView knpPickerError,
      @NonNull AppCompatTextView knpPickerHint, @NonNull AppCompatImageView knpPickerIcon,
      @NonNull ProgressView knpPickerProgress, @NonNull RelativeLayout knpPickerRoot,
      @NonNull AppCompatTextView knpPickerValue) {
    this.rootView = rootView;
    this.knpPickerError = knpPickerError;
    this.knpPickerHint = knpPickerHint;
    this.knpPickerIcon = knpPickerIcon;
    this.knpPickerProgress = knpPickerProgress;
    this.knpPickerRoot = knpPickerRoot;
    this.knpPickerValue = knpPickerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because inflating always attaches the layout and the
   * parent becomes the root.
   */
  @NonNull
  public static KnpPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", instead of failing
    // later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the layout's views as children of
    // parent. Its return value is ignored because bind is given the parent.
    inflater.inflate(R.layout.knp_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static KnpPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knp_picker_error;
      ErrorTextView knpPickerError = ViewBindings.findChildViewById(rootView, id);
      if (knpPickerError == null) {
        break missingId;
      }

      id = R.id.knp_picker_hint;
      AppCompatTextView knpPickerHint = ViewBindings.findChildViewById(rootView, id);
      if (knpPickerHint == null) {
        break missingId;
      }

      id = R.id.knp_picker_icon;
      AppCompatImageView knpPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (knpPickerIcon == null) {
        break missingId;
      }

      id = R.id.knp_picker_progress;
      ProgressView knpPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (knpPickerProgress == null) {
        break missingId;
      }

      id = R.id.knp_picker_root;
      RelativeLayout knpPickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (knpPickerRoot == null) {
        break missingId;
      }

      id = R.id.knp_picker_value;
      AppCompatTextView knpPickerValue = ViewBindings.findChildViewById(rootView, id);
      if (knpPickerValue == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View that contains all six IDs.
      return new KnpPickerBinding(rootView, knpPickerError, knpPickerHint, knpPickerIcon,
          knpPickerProgress, knpPickerRoot, knpPickerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
