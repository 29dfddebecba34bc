/*
 * Gives typed access to the views of the payment_result_action_item_full layout, a CardView root
 * holding an AppCompatImageView and a TextView. The inflate overloads build the tree and pass it
 * to bind. bind finds both children by id and either returns the binding or throws naming the
 * first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PaymentResultActionItemFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView paymentResultActionItemIcon;

  @NonNull
  public final TextView paymentResultActionItemTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PaymentResultActionItemFullBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView paymentResultActionItemIcon,
      @NonNull TextView paymentResultActionItemTitle) {
    this.rootView = rootView;
    this.paymentResultActionItemIcon = paymentResultActionItemIcon;
    this.paymentResultActionItemTitle = paymentResultActionItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultActionItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentResultActionItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView below does so only on request, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_result_action_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultActionItemFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is looked up first, then the title. The first null lookup decides which id the
    // exception reports.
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

      // The child ids match those of PaymentResultActionItemBinding, but this binding requires a
      // CardView root. Passing a tree from that other layout, whose root that binding casts to
      // LinearLayoutCompat, fails at this cast with ClassCastException.
      return new PaymentResultActionItemFullBinding((CardView) rootView, paymentResultActionItemIcon,
          paymentResultActionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
