/*
 * Gives typed access to the views of the economy sector picker layout. inflate adds the layout's
 * views to a caller's parent, and bind then looks up each required child by ID below that parent,
 * which becomes the root. bind checks six IDs in a fixed order and stops at the first one it
 * cannot find, so a binding object exists only when every view was found. Instances hold final
 * references and keep no other state.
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

public final class EconomySectorPickerBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which after inflate is the caller's parent and not a view
   * made from the layout; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorTextView economySectorPickerError;

  @NonNull
  public final AppCompatTextView economySectorPickerHint;

  @NonNull
  public final AppCompatImageView economySectorPickerIcon;

  @NonNull
  public final ProgressView economySectorPickerProgress;

  /**
   * Looked up among rootView's descendants like the other views, so it is a different object from
   * rootView even though it carries the picker's root ID.
   */
  @NonNull
  public final RelativeLayout economySectorPickerRoot;

  @NonNull
  public final AppCompatTextView economySectorPickerValue;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null.
   */
  private EconomySectorPickerBinding(@NonNull View rootView,
      @NonNull ErrorTextView economySectorPickerError,
      @NonNull AppCompatTextView economySectorPickerHint,
      @NonNull AppCompatImageView economySectorPickerIcon,
      @NonNull ProgressView economySectorPickerProgress,
      @NonNull RelativeLayout economySectorPickerRoot,
      @NonNull AppCompatTextView economySectorPickerValue) {
    this.rootView = rootView;
    this.economySectorPickerError = economySectorPickerError;
    this.economySectorPickerHint = economySectorPickerHint;
    this.economySectorPickerIcon = economySectorPickerIcon;
    this.economySectorPickerProgress = economySectorPickerProgress;
    this.economySectorPickerRoot = economySectorPickerRoot;
    this.economySectorPickerValue = economySectorPickerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomySectorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first with a message naming it, because the layout's views are
    // added to it and it becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // With two arguments the views are attached to parent, so bind searches parent itself rather
    // than a separately returned view.
    inflater.inflate(R.layout.economy_sector_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static EconomySectorPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a failed lookup breaks out of this block
    // so the code below can report exactly that ID.
    missingId: {
      id = R.id.economy_sector_picker_error;
      ErrorTextView economySectorPickerError = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPickerError == null) {
        break missingId;
      }

      id = R.id.economy_sector_picker_hint;
      AppCompatTextView economySectorPickerHint = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPickerHint == null) {
        break missingId;
      }

      id = R.id.economy_sector_picker_icon;
      AppCompatImageView economySectorPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPickerIcon == null) {
        break missingId;
      }

      id = R.id.economy_sector_picker_progress;
      ProgressView economySectorPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPickerProgress == null) {
        break missingId;
      }

      id = R.id.economy_sector_picker_root;
      RelativeLayout economySectorPickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPickerRoot == null) {
        break missingId;
      }

      id = R.id.economy_sector_picker_value;
      AppCompatTextView economySectorPickerValue = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPickerValue == null) {
        break missingId;
      }

      return new EconomySectorPickerBinding(rootView, economySectorPickerError,
          economySectorPickerHint, economySectorPickerIcon, economySectorPickerProgress,
          economySectorPickerRoot, economySectorPickerValue);
    }
    // Turns the failing ID into its package-qualified resource name; for example, a missing hint
    // yields a name ending in id/economy_sector_picker_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
