/*
 * Wraps the include_back_button layout, whose root is a LinearLayout, and exposes its back icon as
 * a typed field. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * finds the icon by ID and builds the binding, or throws a NullPointerException naming the missing
 * ID. Callers reach the icon through includeBackIcon and the whole row through getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class IncludeBackButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView includeBackIcon;

  private IncludeBackButtonBinding(@NonNull LinearLayout rootView,
      @NonNull IconView includeBackIcon) {
    this.rootView = rootView;
    this.includeBackIcon = includeBackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from parent but returns the
    // layout's own root, which bind needs. Attaching is done separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBackButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.include_back_icon;
      IconView includeBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeBackIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeBackButtonBinding((LinearLayout) rootView, includeBackIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
