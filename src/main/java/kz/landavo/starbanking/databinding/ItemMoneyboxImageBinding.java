/*
 * Wraps the R.layout.item_moneybox_image layout, whose root is itself an IconView and holds an
 * ImageView with the ID item_moneybox_image_selected. The root is stored twice, as rootView and as
 * itemMoneyboxImage, so both fields refer to the same object. bind needs only one lookup, for the
 * selected ImageView, and throws a NullPointerException naming that ID if it is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ItemMoneyboxImageBinding implements ViewBinding {
  @NonNull
  private final IconView rootView;

  @NonNull
  public final IconView itemMoneyboxImage;

  @NonNull
  public final ImageView itemMoneyboxImageSelected;

  private ItemMoneyboxImageBinding(@NonNull IconView rootView,
      @NonNull IconView itemMoneyboxImage, @NonNull ImageView itemMoneyboxImageSelected) {
    this.rootView = rootView;
    this.itemMoneyboxImage = itemMoneyboxImage;
    this.itemMoneyboxImageSelected = itemMoneyboxImageSelected;
  }

  @Override
  @NonNull
  public IconView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyboxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyboxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the IconView root; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_moneybox_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyboxImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as itemMoneyboxImage and is cast rather than looked up, because
      // findChildViewById searches only below the root; a root that is not an IconView throws
      // ClassCastException here, before any ID is assigned.
      IconView itemMoneyboxImage = (IconView) rootView;

      id = R.id.item_moneybox_image_selected;
      // Found among the root's descendants; a view with this ID that is not an ImageView fails the
      // cast on assignment.
      ImageView itemMoneyboxImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemMoneyboxImageSelected == null) {
        break missingId;
      }

      return new ItemMoneyboxImageBinding((IconView) rootView, itemMoneyboxImage,
          itemMoneyboxImageSelected);
    }
    // Only one ID is assigned before the break, so this message can only name
    // item_moneybox_image_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
