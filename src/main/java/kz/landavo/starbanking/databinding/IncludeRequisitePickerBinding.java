/*
 * Binds the include_requisite_picker layout to typed public fields: a CardView root with hint,
 * name and subtitle texts, a leading icon, an open icon and a ProgressView. The inflate overloads
 * build the tree and delegate to bind. bind first treats the root as the card and then resolves
 * six children by id, stopping at the first one it cannot find. includeRequisitePickerCard and
 * getRoot return the same CardView instance. The binding holds only final references set in the
 * private constructor.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IncludeRequisitePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An alias of the root; bind assigns it from the same CardView that becomes rootView.
   */
  @NonNull
  public final CardView includeRequisitePickerCard;

  @NonNull
  public final TextView includeRequisitePickerHint;

  @NonNull
  public final AppCompatImageView includeRequisitePickerIcon;

  @NonNull
  public final TextView includeRequisitePickerName;

  @NonNull
  public final AppCompatImageView includeRequisitePickerOpenIcon;

  @NonNull
  public final ProgressView includeRequisitePickerProgress;

  @NonNull
  public final TextView includeRequisitePickerSubtitle;

  private IncludeRequisitePickerBinding(@NonNull CardView rootView,
      @NonNull CardView includeRequisitePickerCard, @NonNull TextView includeRequisitePickerHint,
      @NonNull AppCompatImageView includeRequisitePickerIcon,
      @NonNull TextView includeRequisitePickerName,
      @NonNull AppCompatImageView includeRequisitePickerOpenIcon,
      @NonNull ProgressView includeRequisitePickerProgress,
      @NonNull TextView includeRequisitePickerSubtitle) {
    this.rootView = rootView;
    this.includeRequisitePickerCard = includeRequisitePickerCard;
    this.includeRequisitePickerHint = includeRequisitePickerHint;
    this.includeRequisitePickerIcon = includeRequisitePickerIcon;
    this.includeRequisitePickerName = includeRequisitePickerName;
    this.includeRequisitePickerOpenIcon = includeRequisitePickerOpenIcon;
    this.includeRequisitePickerProgress = includeRequisitePickerProgress;
    this.includeRequisitePickerSubtitle = includeRequisitePickerSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRequisitePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRequisitePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView runs afterwards only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_requisite_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRequisitePickerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException ahead of any missing-view check. Every break below comes after an
      // assignment to id, which keeps id definitely assigned where the block is left; a new lookup
      // must assign id before its break.
      CardView includeRequisitePickerCard = (CardView) rootView;

      id = R.id.include_requisite_picker_hint;
      // findChildViewById is generic, so the declared type decides the cast. A view under this id
      // that is not a TextView causes a ClassCastException instead of a missing-view report.
      TextView includeRequisitePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (includeRequisitePickerHint == null) {
        break missingId;
      }

      id = R.id.include_requisite_picker_icon;
      AppCompatImageView includeRequisitePickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeRequisitePickerIcon == null) {
        break missingId;
      }

      id = R.id.include_requisite_picker_name;
      TextView includeRequisitePickerName = ViewBindings.findChildViewById(rootView, id);
      if (includeRequisitePickerName == null) {
        break missingId;
      }

      id = R.id.include_requisite_picker_open_icon;
      AppCompatImageView includeRequisitePickerOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeRequisitePickerOpenIcon == null) {
        break missingId;
      }

      id = R.id.include_requisite_picker_progress;
      ProgressView includeRequisitePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeRequisitePickerProgress == null) {
        break missingId;
      }

      id = R.id.include_requisite_picker_subtitle;
      TextView includeRequisitePickerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRequisitePickerSubtitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as includeRequisitePickerCard, and
      // both are cast to CardView.
      return new IncludeRequisitePickerBinding((CardView) rootView, includeRequisitePickerCard,
          includeRequisitePickerHint, includeRequisitePickerIcon, includeRequisitePickerName,
          includeRequisitePickerOpenIcon, includeRequisitePickerProgress,
          includeRequisitePickerSubtitle);
    }
    // Only the first missing id in lookup order is named, for example
    // "kz.landavo.starbanking:id/include_requisite_picker_icon" when the icon and later views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
