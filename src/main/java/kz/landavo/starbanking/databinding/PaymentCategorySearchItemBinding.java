/*
 * Binds a payment category search result row, which holds only an icon image and a title text.
 * inflate loads the layout and passes the root to bind. bind looks up the two children in order
 * and either returns the binding or throws a NullPointerException naming the missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * A view binding for {@code R.layout.payment_category_search_item}.
 */
public final class PaymentCategorySearchItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the supplied view to RelativeLayout, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The payment category item icon
   */
  @NonNull
  public final AppCompatImageView paymentCategoryItemIcon;

  /**
   * The payment category item title
   */
  @NonNull
  public final AppCompatTextView paymentCategoryItemTitle;

  private PaymentCategorySearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView paymentCategoryItemIcon,
      @NonNull AppCompatTextView paymentCategoryItemTitle) {
    this.rootView = rootView;
    this.paymentCategoryItemIcon = paymentCategoryItemIcon;
    this.paymentCategoryItemTitle = paymentCategoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCategorySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCategorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and attaching happens afterwards only
    // on request. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.payment_category_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCategorySearchItemBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing, the title lookup is skipped and the message names the icon id. If
    // only the title is missing, the message names the title id.
    missingId: {
      id = R.id.payment_category_item_icon;
      AppCompatImageView paymentCategoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryItemIcon == null) {
        break missingId;
      }

      id = R.id.payment_category_item_title;
      AppCompatTextView paymentCategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryItemTitle == null) {
        break missingId;
      }

      return new PaymentCategorySearchItemBinding((RelativeLayout) rootView,
          paymentCategoryItemIcon, paymentCategoryItemTitle);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
