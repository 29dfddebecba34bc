/*
 * Binds one row of a payment confirmation screen: an icon, a secondary icon, a title inside a
 * FrameLayout, and value and subvalue texts, all under a LinearLayout root. inflate loads the
 * layout and passes its root to bind. bind first adopts the root as paymentConfirmationRowItem,
 * then looks up six children by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id not found, and every child is required.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * A view binding for {@code R.layout.payment_confirmation_row_item}.
 */
public final class PaymentConfirmationRowItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object as paymentConfirmationRowItem, so
   * both fields reach a single LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The payment confirmation row item
   */
  @NonNull
  public final LinearLayout paymentConfirmationRowItem;

  /**
   * The payment confirmation row item icon
   */
  @NonNull
  public final AppCompatImageView paymentConfirmationRowItemIcon;

  /**
   * The payment confirmation row item subtitleicon
   */
  @NonNull
  public final AppCompatImageView paymentConfirmationRowItemSubtitleicon;

  /**
   * The payment confirmation row item subvalue
   */
  @NonNull
  public final TextView paymentConfirmationRowItemSubvalue;

  /**
   * The payment confirmation row item title
   */
  @NonNull
  public final TextView paymentConfirmationRowItemTitle;

  /**
   * The payment confirmation row item title gravity
   */
  @NonNull
  public final FrameLayout paymentConfirmationRowItemTitleGravity;

  /**
   * The payment confirmation row item value
   */
  @NonNull
  public final TextView paymentConfirmationRowItemValue;

  private PaymentConfirmationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentConfirmationRowItem,
      @NonNull AppCompatImageView paymentConfirmationRowItemIcon,
      @NonNull AppCompatImageView paymentConfirmationRowItemSubtitleicon,
      @NonNull TextView paymentConfirmationRowItemSubvalue,
      @NonNull TextView paymentConfirmationRowItemTitle,
      @NonNull FrameLayout paymentConfirmationRowItemTitleGravity,
      @NonNull TextView paymentConfirmationRowItemValue) {
    this.rootView = rootView;
    this.paymentConfirmationRowItem = paymentConfirmationRowItem;
    this.paymentConfirmationRowItemIcon = paymentConfirmationRowItemIcon;
    this.paymentConfirmationRowItemSubtitleicon = paymentConfirmationRowItemSubtitleicon;
    this.paymentConfirmationRowItemSubvalue = paymentConfirmationRowItemSubvalue;
    this.paymentConfirmationRowItemTitle = paymentConfirmationRowItemTitle;
    this.paymentConfirmationRowItemTitleGravity = paymentConfirmationRowItemTitleGravity;
    this.paymentConfirmationRowItemValue = paymentConfirmationRowItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentConfirmationRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentConfirmationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.payment_confirmation_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentConfirmationRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that just failed, so only the first
    // missing view in order is reported. For example, if both icons are found but the subvalue is
    // not, the title, gravity container and value are never looked up, and the message ends in
    // ":id/payment_confirmation_row_item_subvalue".
    missingId: {
      // The row item is the root itself, so this step has no lookup and cannot break. It runs
      // before any search, which means a non-LinearLayout root fails here with ClassCastException.
      LinearLayout paymentConfirmationRowItem = (LinearLayout) rootView;

      id = R.id.payment_confirmation_row_item_icon;
      AppCompatImageView paymentConfirmationRowItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationRowItemIcon == null) {
        break missingId;
      }

      // The secondary icon is a separate required child; a layout that contains only the main icon
      // still fails at this step.
      id = R.id.payment_confirmation_row_item_subtitleicon;
      AppCompatImageView paymentConfirmationRowItemSubtitleicon = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationRowItemSubtitleicon == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_row_item_subvalue;
      TextView paymentConfirmationRowItemSubvalue = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationRowItemSubvalue == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_row_item_title;
      TextView paymentConfirmationRowItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationRowItemTitle == null) {
        break missingId;
      }

      // This child is a FrameLayout rather than a text view. A view of another type under this id
      // throws ClassCastException at this assignment instead of reaching the NullPointerException
      // path.
      id = R.id.payment_confirmation_row_item_title_gravity;
      FrameLayout paymentConfirmationRowItemTitleGravity = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationRowItemTitleGravity == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_row_item_value;
      TextView paymentConfirmationRowItemValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationRowItemValue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paymentConfirmationRowItem.
      return new PaymentConfirmationRowItemBinding((LinearLayout) rootView,
          paymentConfirmationRowItem, paymentConfirmationRowItemIcon,
          paymentConfirmationRowItemSubtitleicon, paymentConfirmationRowItemSubvalue,
          paymentConfirmationRowItemTitle, paymentConfirmationRowItemTitleGravity,
          paymentConfirmationRowItemValue);
    }
    // Builds the message from the full resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
