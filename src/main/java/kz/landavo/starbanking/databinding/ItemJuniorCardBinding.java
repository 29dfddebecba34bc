/*
 * Wraps the views of the R.layout.item_junior_card layout: a LinearLayoutCompat root that holds
 * three TextViews, itemJuniorCardAmount, itemJuniorCardName and itemJuniorCardPan. Both inflate
 * overloads inflate the layout and hand its root to bind, and a caller with an already inflated
 * view can call bind directly. bind finds each child by ID in a fixed order and builds the holder
 * only when all three are found; otherwise it throws a NullPointerException naming the first
 * missing ID. The fields are final, so a binding keeps the same views for its whole life.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemJuniorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemJuniorCardAmount;

  @NonNull
  public final TextView itemJuniorCardName;

  @NonNull
  public final TextView itemJuniorCardPan;

  private ItemJuniorCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemJuniorCardAmount, @NonNull TextView itemJuniorCardName,
      @NonNull TextView itemJuniorCardPan) {
    this.rootView = rootView;
    this.itemJuniorCardAmount = itemJuniorCardAmount;
    this.itemJuniorCardName = itemJuniorCardName;
    this.itemJuniorCardPan = itemJuniorCardPan;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJuniorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJuniorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives that root; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_junior_card, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJuniorCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_junior_card_amount;
      TextView itemJuniorCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemJuniorCardAmount == null) {
        break missingId;
      }

      id = R.id.item_junior_card_name;
      TextView itemJuniorCardName = ViewBindings.findChildViewById(rootView, id);
      if (itemJuniorCardName == null) {
        break missingId;
      }

      id = R.id.item_junior_card_pan;
      TextView itemJuniorCardPan = ViewBindings.findChildViewById(rootView, id);
      if (itemJuniorCardPan == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemJuniorCardBinding((LinearLayoutCompat) rootView, itemJuniorCardAmount,
          itemJuniorCardName, itemJuniorCardPan);
    }
    // Each step sets id before its lookup, so id still holds the failed ID; e.g. if only the name
    // view is absent, the message carries the full resource name of item_junior_card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
