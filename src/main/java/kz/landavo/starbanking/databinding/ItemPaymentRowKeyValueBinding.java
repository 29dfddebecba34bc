/*
 * Binds a card that holds one LinearLayout list: inflate builds
 * R.layout.item_payment_row_key_value, and bind resolves that list and wraps it together with the
 * CardView root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemPaymentRowKeyValueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child this binding holds; views placed inside it at runtime get no fields here.
   */
  @NonNull
  public final LinearLayout itemPaymentRowKeyValueList;

  private ItemPaymentRowKeyValueBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemPaymentRowKeyValueList) {
    this.rootView = rootView;
    this.itemPaymentRowKeyValueList = itemPaymentRowKeyValueList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRowKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentRowKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_row_key_value, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, id can only hold item_payment_row_key_value_list when the block is left
   * by break. The CardView cast runs only after the list is found.
   */
  @NonNull
  public static ItemPaymentRowKeyValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_payment_row_key_value_list;
      LinearLayout itemPaymentRowKeyValueList = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentRowKeyValueList == null) {
        break missingId;
      }

      return new ItemPaymentRowKeyValueBinding((CardView) rootView, itemPaymentRowKeyValueList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
