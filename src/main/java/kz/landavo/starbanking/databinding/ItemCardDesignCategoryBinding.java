/*
 * Wraps the inflated item_card_design_category layout, whose root is a CardView, and holds typed
 * references to its image and name children. Both inflate overloads end in bind, and bind can also
 * be called directly on a view that already exists. bind resolves every child once, so the fields
 * can be read afterwards without further lookups.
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

public final class ItemCardDesignCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemCardDesignCategoryImage;

  @NonNull
  public final TextView itemCardDesignCategoryName;

  private ItemCardDesignCategoryBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemCardDesignCategoryImage,
      @NonNull TextView itemCardDesignCategoryName) {
    this.rootView = rootView;
    this.itemCardDesignCategoryImage = itemCardDesignCategoryImage;
    this.itemCardDesignCategoryName = itemCardDesignCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDesignCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDesignCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. With
    // attachToRoot false the inflater returns the CardView itself, and any attaching happens
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_design_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDesignCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used in the error message below.
    int id;
    // Children are looked up in order and the first missing one ends the search, so if both image
    // and name are absent only the image id is reported.
    missingId: {
      id = R.id.item_card_design_category_image;
      AppCompatImageView itemCardDesignCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDesignCategoryImage == null) {
        break missingId;
      }

      id = R.id.item_card_design_category_name;
      TextView itemCardDesignCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDesignCategoryName == null) {
        break missingId;
      }

      return new ItemCardDesignCategoryBinding((CardView) rootView, itemCardDesignCategoryImage,
          itemCardDesignCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
