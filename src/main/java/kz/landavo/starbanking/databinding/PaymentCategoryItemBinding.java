/*
 * Binds one payment category row: a divider, a container, an icon, a subtitle and a title. The row
 * root is exposed a second time as paymentCategoryItem. inflate loads the layout and hands its
 * root to bind. bind looks up the five children by id in a fixed order, then either builds the
 * binding or throws a NullPointerException naming the first id it did not find. Every child is
 * required, and the binding keeps no state beyond these references.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * A view binding for {@code R.layout.payment_category_item}.
 */
public final class PaymentCategoryItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object as paymentCategoryItem, so changes
   * made through either field affect one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider
   */
  @NonNull
  public final DividerView divider;

  /**
   * The payment category item
   */
  @NonNull
  public final RelativeLayout paymentCategoryItem;

  /**
   * The payment category item container
   */
  @NonNull
  public final LinearLayout paymentCategoryItemContainer;

  /**
   * The payment category item icon
   */
  @NonNull
  public final IconView paymentCategoryItemIcon;

  /**
   * The payment category item subtitle
   */
  @NonNull
  public final AppCompatTextView paymentCategoryItemSubtitle;

  /**
   * The payment category item title
   */
  @NonNull
  public final AppCompatTextView paymentCategoryItemTitle;

  private PaymentCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView divider, @NonNull RelativeLayout paymentCategoryItem,
      @NonNull LinearLayout paymentCategoryItemContainer,
      @NonNull IconView paymentCategoryItemIcon,
      @NonNull AppCompatTextView paymentCategoryItemSubtitle,
      @NonNull AppCompatTextView paymentCategoryItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentCategoryItem = paymentCategoryItem;
    this.paymentCategoryItemContainer = paymentCategoryItemContainer;
    this.paymentCategoryItemIcon = paymentCategoryItemIcon;
    this.paymentCategoryItemSubtitle = paymentCategoryItemSubtitle;
    this.paymentCategoryItemTitle = paymentCategoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only to obtain layout params, and is added to parent
    // separately below. A null parent together with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.payment_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, the exception names
    // exactly that view. For example, if the divider is found but the container is not, the icon,
    // subtitle and title are skipped and the message ends in
    // ":id/payment_category_item_container".
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root needs no lookup because it is the category item itself, so this step cannot break
      // out of the block. The cast still throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout paymentCategoryItem = (RelativeLayout) rootView;

      id = R.id.payment_category_item_container;
      LinearLayout paymentCategoryItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryItemContainer == null) {
        break missingId;
      }

      // PaymentCategorySearchItemBinding looks up this same id as an AppCompatImageView, but here
      // it must be an IconView. Each binding therefore has to be paired with its own layout, or
      // this assignment fails with ClassCastException.
      id = R.id.payment_category_item_icon;
      IconView paymentCategoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryItemIcon == null) {
        break missingId;
      }

      id = R.id.payment_category_item_subtitle;
      AppCompatTextView paymentCategoryItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryItemSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_category_item_title;
      AppCompatTextView paymentCategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryItemTitle == null) {
        break missingId;
      }

      return new PaymentCategoryItemBinding((RelativeLayout) rootView, divider, paymentCategoryItem,
          paymentCategoryItemContainer, paymentCategoryItemIcon, paymentCategoryItemSubtitle,
          paymentCategoryItemTitle);
    }
    // This line is reached only through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
