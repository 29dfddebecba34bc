/*
 * Gives typed access to the three views of a hint and value row: an edit ImageView plus hint and
 * value TextViews under a LinearLayout root. Inflating always goes through bind, which verifies
 * that all three children exist, so the public fields are never null.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class HintValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requisiteItemEdit;

  @NonNull
  public final TextView requisiteItemHint;

  @NonNull
  public final TextView requisiteItemValue;

  private HintValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView requisiteItemEdit, @NonNull TextView requisiteItemHint,
      @NonNull TextView requisiteItemValue) {
    this.rootView = rootView;
    this.requisiteItemEdit = requisiteItemEdit;
    this.requisiteItemHint = requisiteItemHint;
    this.requisiteItemValue = requisiteItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.hint_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintValueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The edit icon is looked up first, then the hint, then the value. A row lacking only
    // requisite_item_value passes two checks and breaks with id set to that last ID, which the
    // exception message then names.
    missingId: {
      id = R.id.requisite_item_edit;
      ImageView requisiteItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemEdit == null) {
        break missingId;
      }

      id = R.id.requisite_item_hint;
      TextView requisiteItemHint = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemHint == null) {
        break missingId;
      }

      id = R.id.requisite_item_value;
      TextView requisiteItemValue = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemValue == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new HintValueItemBinding((LinearLayout) rootView, requisiteItemEdit, requisiteItemHint,
          requisiteItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
