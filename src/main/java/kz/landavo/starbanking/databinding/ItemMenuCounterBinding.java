/*
 * Wraps the R.layout.item_menu_counter layout, whose FrameLayout root must contain one
 * AppCompatImageView with the ID item_menu_counter. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks up that single child and either pairs it with the root or
 * throws a NullPointerException naming the missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemMenuCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemMenuCounter;

  private ItemMenuCounterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemMenuCounter) {
    this.rootView = rootView;
    this.itemMenuCounter = itemMenuCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCounterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_menu_counter;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and it returns null for a root that is not a ViewGroup.
      AppCompatImageView itemMenuCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuCounter == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails here with ClassCastException.
      return new ItemMenuCounterBinding((FrameLayout) rootView, itemMenuCounter);
    }
    // With a single lookup, the only ID this message can name is item_menu_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
