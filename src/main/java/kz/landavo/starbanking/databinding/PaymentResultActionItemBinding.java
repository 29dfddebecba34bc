/*
 * Gives typed access to the views of the payment_result_action_item layout, a LinearLayoutCompat
 * root holding an AppCompatImageView and a TextView. The inflate overloads build the tree and pass
 * it to bind. bind finds both children by id and builds the binding if both exist; otherwise it
 * throws with the missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PaymentResultActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView paymentResultActionItemIcon;

  @NonNull
  public final TextView paymentResultActionItemTitle;

  /**
   * Private; only bind constructs it, and only after both lookups succeed.
   */
  private PaymentResultActionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView paymentResultActionItemIcon,
      @NonNull TextView paymentResultActionItemTitle) {
    this.rootView = rootView;
    this.paymentResultActionItemIcon = paymentResultActionItemIcon;
    this.paymentResultActionItemTitle = paymentResultActionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentResultActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView below does so only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_result_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultActionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked before the title, so when both are absent the message names
    // payment_result_action_item_icon.
    missingId: {
      id = R.id.payment_result_action_item_icon;
      AppCompatImageView paymentResultActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultActionItemIcon == null) {
        break missingId;
      }

      id = R.id.payment_result_action_item_title;
      TextView paymentResultActionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultActionItemTitle == null) {
        break missingId;
      }

      // These ids are the same ones bound by PaymentResultActionItemFullBinding, so what tells the
      // two apart is the root. This cast throws ClassCastException unless the root is a
      // LinearLayoutCompat.
      return new PaymentResultActionItemBinding((LinearLayoutCompat) rootView,
          paymentResultActionItemIcon, paymentResultActionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
