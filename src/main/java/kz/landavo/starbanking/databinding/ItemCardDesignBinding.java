/*
 * Binds the item_card_design layout, a CardView root containing a check image and a design image,
 * to typed fields. inflate inflates the layout without attaching, adds it to the parent on request
 * and then calls bind, which resolves the check view before the image view and throws if either id
 * is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemCardDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemCardDesignCheck;

  @NonNull
  public final AppCompatImageView itemCardDesignImage;

  private ItemCardDesignBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemCardDesignCheck,
      @NonNull AppCompatImageView itemCardDesignImage) {
    this.rootView = rootView;
    this.itemCardDesignCheck = itemCardDesignCheck;
    this.itemCardDesignImage = itemCardDesignImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CardView itself; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_card_design_check;
      AppCompatImageView itemCardDesignCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDesignCheck == null) {
        break missingId;
      }

      id = R.id.item_card_design_image;
      AppCompatImageView itemCardDesignImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDesignImage == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind must receive the top view of this layout.
      return new ItemCardDesignBinding((CardView) rootView, itemCardDesignCheck,
          itemCardDesignImage);
    }
    // Example: a layout missing only item_card_design_image passes the first check and throws with
    // that image id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
