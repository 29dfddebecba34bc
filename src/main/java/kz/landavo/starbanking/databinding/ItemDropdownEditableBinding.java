/*
 * Binds the item_dropdown_editable layout, rooted in a LinearLayout, to a button, an edit text and
 * a plain View at the _focus ID. bind looks up the three by ID, action first, and throws a
 * NullPointerException naming the first one missing. Otherwise it builds the binding, whose final
 * fields keep pointing at those same view instances.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemDropdownEditableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemDropdownEditableAction;

  /**
   * Declared as a plain View, so any view class in the layout satisfies it; only its presence at
   * this ID is checked.
   */
  @NonNull
  public final View itemDropdownEditableFocus;

  @NonNull
  public final AppCompatEditText itemDropdownEditableText;

  private ItemDropdownEditableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemDropdownEditableAction, @NonNull View itemDropdownEditableFocus,
      @NonNull AppCompatEditText itemDropdownEditableText) {
    this.rootView = rootView;
    this.itemDropdownEditableAction = itemDropdownEditableAction;
    this.itemDropdownEditableFocus = itemDropdownEditableFocus;
    this.itemDropdownEditableText = itemDropdownEditableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below is the only
    // attach. A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_dropdown_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break at any step skips the constructor and lands at the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.item_dropdown_editable_action;
      AppCompatButton itemDropdownEditableAction = ViewBindings.findChildViewById(rootView, id);
      if (itemDropdownEditableAction == null) {
        break missingId;
      }

      id = R.id.item_dropdown_editable_focus;
      View itemDropdownEditableFocus = ViewBindings.findChildViewById(rootView, id);
      if (itemDropdownEditableFocus == null) {
        break missingId;
      }

      id = R.id.item_dropdown_editable_text;
      AppCompatEditText itemDropdownEditableText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropdownEditableText == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a LinearLayout.
      return new ItemDropdownEditableBinding((LinearLayout) rootView, itemDropdownEditableAction,
          itemDropdownEditableFocus, itemDropdownEditableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
