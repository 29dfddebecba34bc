/*
 * Binds the include_knp_picker layout to typed public fields: a CardView root holding a hint text,
 * a name text inside a RelativeLayout container, an open icon and a ProgressView. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws for the first view it cannot find. getRoot
 * and includeKnpPickerCard return the same CardView, because bind fills both from the root. All
 * fields are final and are set once in the private constructor, so a binding can only be obtained
 * through inflate or bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IncludeKnpPickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView includeKbePickerHint;

  /**
   * bind does not look this up by id; it fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CardView includeKnpPickerCard;

  @NonNull
  public final TextView includeKnpPickerName;

  @NonNull
  public final RelativeLayout includeKnpPickerNameContainer;

  @NonNull
  public final AppCompatImageView includeKnpPickerOpenIcon;

  @NonNull
  public final ProgressView includeKnpPickerProgress;

  private IncludeKnpPickerBinding(@NonNull CardView rootView,
      @NonNull TextView includeKbePickerHint, @NonNull CardView includeKnpPickerCard,
      @NonNull TextView includeKnpPickerName,
      @NonNull RelativeLayout includeKnpPickerNameContainer,
      @NonNull AppCompatImageView includeKnpPickerOpenIcon,
      @NonNull ProgressView includeKnpPickerProgress) {
    this.rootView = rootView;
    this.includeKbePickerHint = includeKbePickerHint;
    this.includeKnpPickerCard = includeKnpPickerCard;
    this.includeKnpPickerName = includeKnpPickerName;
    this.includeKnpPickerNameContainer = includeKnpPickerNameContainer;
    this.includeKnpPickerOpenIcon = includeKnpPickerOpenIcon;
    this.includeKnpPickerProgress = includeKnpPickerProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKnpPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKnpPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the View returned is the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_knp_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKnpPickerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_kbe_picker_hint;
      TextView includeKbePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (includeKbePickerHint == null) {
        break missingId;
      }

      // The root is cast only after the hint lookup succeeds. A non-CardView root with no hint
      // child therefore reports the missing id, while one that has the hint fails here with
      // ClassCastException.
      CardView includeKnpPickerCard = (CardView) rootView;

      id = R.id.include_knp_picker_name;
      TextView includeKnpPickerName = ViewBindings.findChildViewById(rootView, id);
      if (includeKnpPickerName == null) {
        break missingId;
      }

      id = R.id.include_knp_picker_name_container;
      RelativeLayout includeKnpPickerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeKnpPickerNameContainer == null) {
        break missingId;
      }

      id = R.id.include_knp_picker_open_icon;
      AppCompatImageView includeKnpPickerOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeKnpPickerOpenIcon == null) {
        break missingId;
      }

      id = R.id.include_knp_picker_progress;
      ProgressView includeKnpPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeKnpPickerProgress == null) {
        break missingId;
      }

      return new IncludeKnpPickerBinding((CardView) rootView, includeKbePickerHint,
          includeKnpPickerCard, includeKnpPickerName, includeKnpPickerNameContainer,
          includeKnpPickerOpenIcon, includeKnpPickerProgress);
    }
    // Only the first missing id in lookup order is reported, as a name such as
    // "kz.landavo.starbanking:id/include_knp_picker_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
