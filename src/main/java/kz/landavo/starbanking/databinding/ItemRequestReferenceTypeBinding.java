/*
 * Binds a reference-type row: a ConstraintLayout root (also exposed as
 * itemRequestReferencesTypeContainer), an arrow ImageView, a plain View divider, a CardView pdf
 * icon and a title TextView. The layout name uses request_reference while the child ids use the
 * request_references prefix. bind finds each child in turn and throws, naming the first missing
 * one; only a complete set yields a binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemRequestReferenceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRequestReferencesTypeArrowIcon;

  @NonNull
  public final ConstraintLayout itemRequestReferencesTypeContainer;

  @NonNull
  public final View itemRequestReferencesTypeDivider;

  /**
   * Typed as CardView rather than ImageView, so ImageView's image setters are not available on it
   * directly.
   */
  @NonNull
  public final CardView itemRequestReferencesTypePdfIcon;

  @NonNull
  public final TextView itemRequestReferencesTypeTitle;

  private ItemRequestReferenceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRequestReferencesTypeArrowIcon,
      @NonNull ConstraintLayout itemRequestReferencesTypeContainer,
      @NonNull View itemRequestReferencesTypeDivider,
      @NonNull CardView itemRequestReferencesTypePdfIcon,
      @NonNull TextView itemRequestReferencesTypeTitle) {
    this.rootView = rootView;
    this.itemRequestReferencesTypeArrowIcon = itemRequestReferencesTypeArrowIcon;
    this.itemRequestReferencesTypeContainer = itemRequestReferencesTypeContainer;
    this.itemRequestReferencesTypeDivider = itemRequestReferencesTypeDivider;
    this.itemRequestReferencesTypePdfIcon = itemRequestReferencesTypePdfIcon;
    this.itemRequestReferencesTypeTitle = itemRequestReferencesTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestReferenceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestReferenceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_request_reference_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestReferenceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the exception, with id left on the id that failed.
    missingId: {
      id = R.id.item_request_references_type_arrow_icon;
      ImageView itemRequestReferencesTypeArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferencesTypeArrowIcon == null) {
        break missingId;
      }

      // The cast comes after the arrow icon lookup, so a missing arrow icon is reported as missing
      // even when the root is of the wrong type. Otherwise, a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout itemRequestReferencesTypeContainer = (ConstraintLayout) rootView;

      id = R.id.item_request_references_type_divider;
      View itemRequestReferencesTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferencesTypeDivider == null) {
        break missingId;
      }

      id = R.id.item_request_references_type_pdf_icon;
      CardView itemRequestReferencesTypePdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferencesTypePdfIcon == null) {
        break missingId;
      }

      id = R.id.item_request_references_type_title;
      TextView itemRequestReferencesTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestReferencesTypeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; the root and container are the same
      // object.
      return new ItemRequestReferenceTypeBinding((ConstraintLayout) rootView,
          itemRequestReferencesTypeArrowIcon, itemRequestReferencesTypeContainer,
          itemRequestReferencesTypeDivider, itemRequestReferencesTypePdfIcon,
          itemRequestReferencesTypeTitle);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
