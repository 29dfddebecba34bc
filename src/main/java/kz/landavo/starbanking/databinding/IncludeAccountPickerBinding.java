/*
 * Binds a reusable account-picker block whose root is a linear layout also exposed as the "card"
 * field. The surrounding code reaches the picker's content area, hint, name, subtitle, two icons,
 * error text and progress indicator through it. inflate builds the layout and, if asked, adds it
 * to a parent; bind then collects the eight children by id in a fixed order. The first missing id
 * aborts the whole bind with its resource name, so a partly filled binding never exists. The
 * result holds only final references.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IncludeAccountPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself rather than a child found by id, so it is always present once the root
   * cast succeeds.
   */
  @NonNull
  public final LinearLayout includeAccountPickerCard;

  @NonNull
  public final RelativeLayout includeAccountPickerContentMargin;

  @NonNull
  public final ErrorTextView includeAccountPickerError;

  @NonNull
  public final TextView includeAccountPickerHint;

  @NonNull
  public final AppCompatImageView includeAccountPickerMccIcon;

  @NonNull
  public final TextView includeAccountPickerName;

  @NonNull
  public final AppCompatImageView includeAccountPickerOpenIcon;

  @NonNull
  public final ProgressView includeAccountPickerProgress;

  @NonNull
  public final TextView includeAccountPickerSubtitle;

  /**
   * Accepts the root twice, once as rootView and once as includeAccountPickerCard, and the two
   * fields end up pointing at the same view.
   */
  private IncludeAccountPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeAccountPickerCard,
      @NonNull RelativeLayout includeAccountPickerContentMargin,
      @NonNull ErrorTextView includeAccountPickerError, @NonNull TextView includeAccountPickerHint,
      @NonNull AppCompatImageView includeAccountPickerMccIcon,
      @NonNull TextView includeAccountPickerName,
      @NonNull AppCompatImageView includeAccountPickerOpenIcon,
      @NonNull ProgressView includeAccountPickerProgress,
      @NonNull TextView includeAccountPickerSubtitle) {
    this.rootView = rootView;
    this.includeAccountPickerCard = includeAccountPickerCard;
    this.includeAccountPickerContentMargin = includeAccountPickerContentMargin;
    this.includeAccountPickerError = includeAccountPickerError;
    this.includeAccountPickerHint = includeAccountPickerHint;
    this.includeAccountPickerMccIcon = includeAccountPickerMccIcon;
    this.includeAccountPickerName = includeAccountPickerName;
    this.includeAccountPickerOpenIcon = includeAccountPickerOpenIcon;
    this.includeAccountPickerProgress = includeAccountPickerProgress;
    this.includeAccountPickerSubtitle = includeAccountPickerSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that includeAccountPickerCard refers to.
    return rootView;
  }

  @NonNull
  public static IncludeAccountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the result carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToParent decides separately
    // whether the root is added, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_account_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root comes from this layout, so bind searches only the picker's own views.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root and all eight ids among its children. Otherwise it throws
   * ClassCastException for the root, or NullPointerException naming the first absent id.
   */
  @NonNull
  public static IncludeAccountPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type fails with ClassCastException,
      // and the missing-id path below is never reached.
      LinearLayout includeAccountPickerCard = (LinearLayout) rootView;

      id = R.id.include_account_picker_content_margin;
      // The lookup order decides which id is reported. With both content_margin and subtitle
      // absent, the message names content_margin, because it is checked first.
      RelativeLayout includeAccountPickerContentMargin = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerContentMargin == null) {
        break missingId;
      }

      id = R.id.include_account_picker_error;
      ErrorTextView includeAccountPickerError = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerError == null) {
        break missingId;
      }

      id = R.id.include_account_picker_hint;
      TextView includeAccountPickerHint = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerHint == null) {
        break missingId;
      }

      id = R.id.include_account_picker_mcc_icon;
      AppCompatImageView includeAccountPickerMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerMccIcon == null) {
        break missingId;
      }

      id = R.id.include_account_picker_name;
      TextView includeAccountPickerName = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerName == null) {
        break missingId;
      }

      id = R.id.include_account_picker_open_icon;
      AppCompatImageView includeAccountPickerOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerOpenIcon == null) {
        break missingId;
      }

      id = R.id.include_account_picker_progress;
      ProgressView includeAccountPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerProgress == null) {
        break missingId;
      }

      id = R.id.include_account_picker_subtitle;
      TextView includeAccountPickerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerSubtitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is passed twice on purpose, once as
      // the root and once as the card.
      return new IncludeAccountPickerBinding((LinearLayout) rootView, includeAccountPickerCard,
          includeAccountPickerContentMargin, includeAccountPickerError, includeAccountPickerHint,
          includeAccountPickerMccIcon, includeAccountPickerName, includeAccountPickerOpenIcon,
          includeAccountPickerProgress, includeAccountPickerSubtitle);
    }
    // Converts the numeric id to its resource name so the message identifies the absent view. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
