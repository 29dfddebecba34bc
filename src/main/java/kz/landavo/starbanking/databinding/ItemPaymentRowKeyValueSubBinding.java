/*
 * Binds a key/value row: a LinearLayout root with two TextViews, one for the key and one for the
 * value. The inflate overloads build R.layout.item_payment_row_key_value_sub and pass the result
 * to bind, which finds both text views and returns them together with the root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemPaymentRowKeyValueSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPaymentRowKeyValueKey;

  @NonNull
  public final TextView itemPaymentRowKeyValueValue;

  /**
   * Private; bind is the only caller and passes only views it found, so the fields are never null.
   * Both text views share a type, so argument order alone keeps key and value apart.
   */
  private ItemPaymentRowKeyValueSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPaymentRowKeyValueKey,
      @NonNull TextView itemPaymentRowKeyValueValue) {
    this.rootView = rootView;
    this.itemPaymentRowKeyValueKey = itemPaymentRowKeyValueKey;
    this.itemPaymentRowKeyValueValue = itemPaymentRowKeyValueValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRowKeyValueSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentRowKeyValueSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_row_key_value_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the key view first, then the value view, and the first missing one leaves its id in
   * id for the error below. Once both are found, the root is cast to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ItemPaymentRowKeyValueSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_payment_row_key_value_key;
      TextView itemPaymentRowKeyValueKey = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentRowKeyValueKey == null) {
        break missingId;
      }

      id = R.id.item_payment_row_key_value_value;
      TextView itemPaymentRowKeyValueValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentRowKeyValueValue == null) {
        break missingId;
      }

      return new ItemPaymentRowKeyValueSubBinding((LinearLayout) rootView,
          itemPaymentRowKeyValueKey, itemPaymentRowKeyValueValue);
    }
    // Reached only after a break, e.g. with id set to item_payment_row_key_value_value when the
    // key was found but the value was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
