/*
 * Binds a reference-request row laid out in a ConstraintLayout. It holds the root (also exposed as
 * itemRequestReferenceContainer), a divider typed as plain View, an icon, and two text views for a
 * title and a value. inflate builds the tree from item_request_reference and hands it to bind,
 * which finds each child by id and throws if any is absent, so a returned binding has every field
 * set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemRequestReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRequestReferenceContainer;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View itemRequestReferenceDivider;

  @NonNull
  public final ImageView itemRequestReferenceIcon;

  @NonNull
  public final TextView itemRequestReferenceTitle;

  @NonNull
  public final TextView itemRequestReferenceValue;

  private ItemRequestReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRequestReferenceContainer,
      @NonNull View itemRequestReferenceDivider, @NonNull ImageView itemRequestReferenceIcon,
      @NonNull TextView itemRequestReferenceTitle, @NonNull TextView itemRequestReferenceValue) {
    this.rootView = rootView;
    this.itemRequestReferenceContainer = itemRequestReferenceContainer;
    this.itemRequestReferenceDivider = itemRequestReferenceDivider;
    this.itemRequestReferenceIcon = itemRequestReferenceIcon;
    this.itemRequestReferenceTitle = itemRequestReferenceTitle;
    this.itemRequestReferenceValue = itemRequestReferenceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used for layout params only. The root is added to it afterwards if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_request_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestReferenceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the exception, with id naming the
    // view that was not found.
    missingId: {
      // The cast runs first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if all children exist. The container field and the root are
      // the same object.
      ConstraintLayout itemRequestReferenceContainer = (ConstraintLayout) rootView;

      id = R.id.item_request_reference_divider;
      View itemRequestReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferenceDivider == null) {
        break missingId;
      }

      id = R.id.item_request_reference_icon;
      ImageView itemRequestReferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferenceIcon == null) {
        break missingId;
      }

      id = R.id.item_request_reference_title;
      TextView itemRequestReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferenceTitle == null) {
        break missingId;
      }

      id = R.id.item_request_reference_value;
      TextView itemRequestReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferenceValue == null) {
        break missingId;
      }

      return new ItemRequestReferenceBinding((ConstraintLayout) rootView,
          itemRequestReferenceContainer, itemRequestReferenceDivider, itemRequestReferenceIcon,
          itemRequestReferenceTitle, itemRequestReferenceValue);
    }
    // Resolves the failing id to its resource name; for example, a missing icon reports the name
    // of item_request_reference_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
