/*
 * Binds a detail row: a ConstraintLayout root, also exposed as
 * itemRequestReferenceDetailContainer, holding one TextView found by id. With a single child there
 * is no labeled block; bind checks that one lookup directly and throws if it fails.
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

public final class ItemRequestReferenceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRequestReferenceDetailContainer;

  @NonNull
  public final TextView itemRequestReferenceDetailText;

  private ItemRequestReferenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRequestReferenceDetailContainer,
      @NonNull TextView itemRequestReferenceDetailText) {
    this.rootView = rootView;
    this.itemRequestReferenceDetailContainer = itemRequestReferenceDetailContainer;
    this.itemRequestReferenceDetailText = itemRequestReferenceDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestReferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestReferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes layout params from parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_request_reference_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestReferenceDetailBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
    // rather than the missing-view error.
    ConstraintLayout itemRequestReferenceDetailContainer = (ConstraintLayout) rootView;

    int id = R.id.item_request_reference_detail_text;
    TextView itemRequestReferenceDetailText = ViewBindings.findChildViewById(rootView, id);
    if (itemRequestReferenceDetailText == null) {
      // The message carries the resource name of item_request_reference_detail_text, resolved from
      // the numeric id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root and container fields end up referencing the same view.
    return new ItemRequestReferenceDetailBinding((ConstraintLayout) rootView,
        itemRequestReferenceDetailContainer, itemRequestReferenceDetailText);
  }
}
