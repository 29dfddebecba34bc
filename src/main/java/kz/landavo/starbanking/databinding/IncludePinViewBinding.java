/*
 * Binds the include_pin_view layout to typed public fields: a LinearLayout root with a dots
 * container, an error text, a title text and two validate icons. The inflate overloads build the
 * layout and delegate to bind. bind resolves the five children by id in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. No field here points to
 * the root; it can be reached only through getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class IncludePinViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pinDots;

  @NonNull
  public final AppCompatTextView pinError;

  @NonNull
  public final AppCompatTextView pinTitle;

  @NonNull
  public final AppCompatImageView pinValidateIcon1;

  @NonNull
  public final AppCompatImageView pinValidateIcon2;

  private IncludePinViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pinDots,
      @NonNull AppCompatTextView pinError, @NonNull AppCompatTextView pinTitle,
      @NonNull AppCompatImageView pinValidateIcon1, @NonNull AppCompatImageView pinValidateIcon2) {
    this.rootView = rootView;
    this.pinDots = pinDots;
    this.pinError = pinError;
    this.pinTitle = pinTitle;
    this.pinValidateIcon1 = pinValidateIcon1;
    this.pinValidateIcon2 = pinValidateIcon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation and not by the inflater. So a true
    // attachToParent with a null parent fails with a NullPointerException, while the returned
    // binding still wraps the layout root.
    View root = inflater.inflate(R.layout.include_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePinViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pin_dots;
      LinearLayout pinDots = ViewBindings.findChildViewById(rootView, id);
      if (pinDots == null) {
        break missingId;
      }

      id = R.id.pin_error;
      AppCompatTextView pinError = ViewBindings.findChildViewById(rootView, id);
      if (pinError == null) {
        break missingId;
      }

      id = R.id.pin_title;
      AppCompatTextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      id = R.id.pin_validate_icon1;
      AppCompatImageView pinValidateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (pinValidateIcon1 == null) {
        break missingId;
      }

      id = R.id.pin_validate_icon2;
      AppCompatImageView pinValidateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (pinValidateIcon2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. A root of another
      // type throws ClassCastException and not the missing-view exception.
      return new IncludePinViewBinding((LinearLayout) rootView, pinDots, pinError, pinTitle,
          pinValidateIcon1, pinValidateIcon2);
    }
    // If pin_title is the first absent id, the lookups for both validate icons never run and the
    // message names pin_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
