/*
 * Binds a card variant of the hint and value row: a LinearLayout root holding hint, number and
 * value TextViews and an icon image. Callers obtain an instance from an inflate overload or from
 * bind. Either way, bind confirms all four children before the constructor stores them in final
 * public fields, and getRoot hands back the same LinearLayout that was bound.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class HintValueItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requisiteItemCardHint;

  @NonNull
  public final AppCompatImageView requisiteItemCardIcon;

  @NonNull
  public final TextView requisiteItemCardNumber;

  @NonNull
  public final TextView requisiteItemCardValue;

  private HintValueItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requisiteItemCardHint, @NonNull AppCompatImageView requisiteItemCardIcon,
      @NonNull TextView requisiteItemCardNumber, @NonNull TextView requisiteItemCardValue) {
    this.rootView = rootView;
    this.requisiteItemCardHint = requisiteItemCardHint;
    this.requisiteItemCardIcon = requisiteItemCardIcon;
    this.requisiteItemCardNumber = requisiteItemCardNumber;
    this.requisiteItemCardValue = requisiteItemCardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintValueItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintValueItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is a separate
    // addView call, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.hint_value_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintValueItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is hint, icon, number, value. Because id is reassigned before each search, a
    // break always leaves it at the first missing view. For a layout with no icon, id ends as
    // R.id.requisite_item_card_icon and the message names that entry.
    missingId: {
      id = R.id.requisite_item_card_hint;
      TextView requisiteItemCardHint = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemCardHint == null) {
        break missingId;
      }

      id = R.id.requisite_item_card_icon;
      AppCompatImageView requisiteItemCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemCardIcon == null) {
        break missingId;
      }

      id = R.id.requisite_item_card_number;
      TextView requisiteItemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemCardNumber == null) {
        break missingId;
      }

      id = R.id.requisite_item_card_value;
      TextView requisiteItemCardValue = ViewBindings.findChildViewById(rootView, id);
      if (requisiteItemCardValue == null) {
        break missingId;
      }

      return new HintValueItemCardBinding((LinearLayout) rootView, requisiteItemCardHint,
          requisiteItemCardIcon, requisiteItemCardNumber, requisiteItemCardValue);
    }
    // getResourceName yields the ID's full package:type/entry name, so the exception points at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
