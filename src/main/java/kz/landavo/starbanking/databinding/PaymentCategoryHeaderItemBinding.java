/*
 * Holds direct references to the chevron image, icon and title inside an inflated payment category
 * header layout, so callers can reach them without repeated lookups. Both inflate methods load the
 * layout and pass its root to bind. bind finds each child by id and either returns the binding or
 * throws a NullPointerException naming the id it could not find. The views are looked up once, at
 * bind time.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * A view binding for {@code R.layout.payment_category_header_item}.
 */
public final class PaymentCategoryHeaderItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the passed view to RelativeLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The chevron icon
   */
  @NonNull
  public final AppCompatImageView paymentCategoryHeaderItemChevron;

  /**
   * The item category header icon
   */
  @NonNull
  public final IconView paymentCategoryHeaderItemIcon;

  /**
   * The item category header title
   */
  @NonNull
  public final TextView paymentCategoryHeaderItemTitle;

  private PaymentCategoryHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView paymentCategoryHeaderItemChevron,
      @NonNull IconView paymentCategoryHeaderItemIcon,
      @NonNull TextView paymentCategoryHeaderItemTitle) {
    this.rootView = rootView;
    this.paymentCategoryHeaderItemChevron = paymentCategoryHeaderItemChevron;
    this.paymentCategoryHeaderItemIcon = paymentCategoryHeaderItemIcon;
    this.paymentCategoryHeaderItemTitle = paymentCategoryHeaderItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it can take layout params from
    // parent while this method decides on attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_category_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCategoryHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so only
    // the first missing view in lookup order is reported. For example, if the chevron is found but
    // the icon is not, the title is never looked up and the message ends in
    // ":id/payment_category_header_item_icon".
    missingId: {
      id = R.id.payment_category_header_item_chevron;
      AppCompatImageView paymentCategoryHeaderItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryHeaderItemChevron == null) {
        break missingId;
      }

      id = R.id.payment_category_header_item_icon;
      IconView paymentCategoryHeaderItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryHeaderItemIcon == null) {
        break missingId;
      }

      id = R.id.payment_category_header_item_title;
      TextView paymentCategoryHeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCategoryHeaderItemTitle == null) {
        break missingId;
      }

      return new PaymentCategoryHeaderItemBinding((RelativeLayout) rootView,
          paymentCategoryHeaderItemChevron, paymentCategoryHeaderItemIcon,
          paymentCategoryHeaderItemTitle);
    }
    // getResourceName returns the full "package:type/entry" form of the id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
