/*
 * Binds a payment favourite card: an edit image, an icon, a second image under the mcc icon id, a
 * subtitle and a title, all inside a CardView root. inflate loads the layout and hands the root to
 * bind. bind looks up the five children in a fixed order and either returns the binding or throws
 * a NullPointerException naming the first id not found. The references are taken once and then
 * kept unchanged.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * A view binding for {@code R.layout.payment_favourite_item}.
 */
public final class PaymentFavouriteItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a CardView. bind casts the supplied view to CardView,
   * so another root type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The edit icon
   */
  @NonNull
  public final AppCompatImageView paymentFavouriteItemEdit;

  /**
   * The payment favourite item icon
   */
  @NonNull
  public final IconView paymentFavouriteItemIcon;

  /**
   * The payment favourite item mcc icon
   */
  @NonNull
  public final AppCompatImageView paymentFavouriteItemMccIcon;

  /**
   * The payment favourite item subtitle
   */
  @NonNull
  public final AppCompatTextView paymentFavouriteItemSubtitle;

  /**
   * The payment favourite item title
   */
  @NonNull
  public final AppCompatTextView paymentFavouriteItemTitle;

  private PaymentFavouriteItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView paymentFavouriteItemEdit,
      @NonNull IconView paymentFavouriteItemIcon,
      @NonNull AppCompatImageView paymentFavouriteItemMccIcon,
      @NonNull AppCompatTextView paymentFavouriteItemSubtitle,
      @NonNull AppCompatTextView paymentFavouriteItemTitle) {
    this.rootView = rootView;
    this.paymentFavouriteItemEdit = paymentFavouriteItemEdit;
    this.paymentFavouriteItemIcon = paymentFavouriteItemIcon;
    this.paymentFavouriteItemMccIcon = paymentFavouriteItemMccIcon;
    this.paymentFavouriteItemSubtitle = paymentFavouriteItemSubtitle;
    this.paymentFavouriteItemTitle = paymentFavouriteItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params. It is added to parent below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_favourite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFavouriteItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the missing id to the throw. For
    // example, if the edit image is found but the icon is not, the remaining three lookups are
    // skipped and the message ends in ":id/payment_favourite_item_icon".
    missingId: {
      id = R.id.payment_favourite_item_edit;
      AppCompatImageView paymentFavouriteItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (paymentFavouriteItemEdit == null) {
        break missingId;
      }

      id = R.id.payment_favourite_item_icon;
      IconView paymentFavouriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentFavouriteItemIcon == null) {
        break missingId;
      }

      // Both AppCompatImageView children are required, so a layout missing either one fails
      // binding. The mcc icon and the edit image come from different ids, so one cannot be bound
      // in place of the other.
      id = R.id.payment_favourite_item_mcc_icon;
      AppCompatImageView paymentFavouriteItemMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentFavouriteItemMccIcon == null) {
        break missingId;
      }

      id = R.id.payment_favourite_item_subtitle;
      AppCompatTextView paymentFavouriteItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentFavouriteItemSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_favourite_item_title;
      AppCompatTextView paymentFavouriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentFavouriteItemTitle == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The root cast happens here,
      // after them, so a missing child is reported before a wrong root type would be.
      return new PaymentFavouriteItemBinding((CardView) rootView, paymentFavouriteItemEdit,
          paymentFavouriteItemIcon, paymentFavouriteItemMccIcon, paymentFavouriteItemSubtitle,
          paymentFavouriteItemTitle);
    }
    // Turns the failing id into its full "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
