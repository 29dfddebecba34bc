/*
 * Binds the item_card_design_filter layout, a single CheckBox with no children, so the one public
 * field and the root are the same view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class ItemCardDesignFilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox itemCardDesignFilterCheck;

  private ItemCardDesignFilterBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox itemCardDesignFilterCheck) {
    this.rootView = rootView;
    this.itemCardDesignFilterCheck = itemCardDesignFilterCheck;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDesignFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDesignFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is done by hand, so the inflater
    // returns the CheckBox itself rather than the parent.
    View root = inflater.inflate(R.layout.item_card_design_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDesignFilterBinding bind(@NonNull View rootView) {
    // Checks the annotated parameter at run time, so a null root fails here with the message
    // rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, and no child search takes place. The cast throws
    // ClassCastException if the view is not a CheckBox.
    CheckBox itemCardDesignFilterCheck = (CheckBox) rootView;

    return new ItemCardDesignFilterBinding((CheckBox) rootView, itemCardDesignFilterCheck);
  }
}
