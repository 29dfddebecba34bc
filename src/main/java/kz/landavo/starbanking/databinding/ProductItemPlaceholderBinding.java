/*
 * Holds typed references to the four required views of the product_item_placeholder layout, rooted
 * at a LinearLayout. Both inflate methods inflate that layout and hand the root to bind, which can
 * also be called directly on an existing tree. bind checks each id in turn and either returns a
 * binding with all four views or throws a NullPointerException naming the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ProductItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView placeholderDescription;

  @NonNull
  public final IconView placeholderIcon;

  @NonNull
  public final TextView placeholderTitle;

  /**
   * Private, so values reach the fields only after bind has confirmed each one is non-null.
   */
  private ProductItemPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView placeholderDescription, @NonNull IconView placeholderIcon,
      @NonNull TextView placeholderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.placeholderDescription = placeholderDescription;
    this.placeholderIcon = placeholderIcon;
    this.placeholderTitle = placeholderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root; attaching, when
    // requested, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks straight to the error code with id unchanged. For example, if
    // placeholder_icon is missing, divider and placeholder_description are found, id holds
    // R.id.placeholder_icon, and placeholder_title is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.placeholder_description;
      TextView placeholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescription == null) {
        break missingId;
      }

      id = R.id.placeholder_icon;
      // If the view with this id is not an IconView, the generic assignment throws a
      // ClassCastException rather than reaching the missing-view path.
      IconView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholder_title;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the bound tree has a
      // different root type.
      return new ProductItemPlaceholderBinding((LinearLayout) rootView, divider,
          placeholderDescription, placeholderIcon, placeholderTitle);
    }
    // The name comes back in package:type/entry form, for example <package>:id/placeholder_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
