/*
 * Binds the item_amount_description layout, a ConstraintLayout with a key TextView and a value
 * TextView, to typed fields. inflate produces the view tree and passes its root to bind, which
 * resolves the key first and the value second and throws if either is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemAmountDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAmountDescriptionKey;

  @NonNull
  public final TextView itemAmountDescriptionValue;

  private ItemAmountDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAmountDescriptionKey, @NonNull TextView itemAmountDescriptionValue) {
    this.rootView = rootView;
    this.itemAmountDescriptionKey = itemAmountDescriptionKey;
    this.itemAmountDescriptionValue = itemAmountDescriptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root, not the parent;
    // the optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_amount_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_amount_description_key;
      TextView itemAmountDescriptionKey = ViewBindings.findChildViewById(rootView, id);
      if (itemAmountDescriptionKey == null) {
        break missingId;
      }

      id = R.id.item_amount_description_value;
      TextView itemAmountDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAmountDescriptionValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind works only on the root of this layout or of
      // another layout with the same root type and ids.
      return new ItemAmountDescriptionBinding((ConstraintLayout) rootView,
          itemAmountDescriptionKey, itemAmountDescriptionValue);
    }
    // If both TextViews are missing, only item_amount_description_key is named, because its lookup
    // fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
