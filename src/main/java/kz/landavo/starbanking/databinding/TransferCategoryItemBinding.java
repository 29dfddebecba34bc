/*
 * Holds the views of a transfer category row: title and subtitle texts, an icon and a divider,
 * with the RelativeLayout root doubling as the paymentCategoryItem field. inflate creates the row
 * and passes it to bind. bind checks each child by ID, reuses the root for paymentCategoryItem,
 * and constructs the holder once every lookup succeeds. A missing child ends binding with an
 * exception naming its ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class TransferCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final RelativeLayout paymentCategoryItem;

  @NonNull
  public final IconView paymentCategoryItemIcon;

  @NonNull
  public final AppCompatTextView paymentCategoryItemSubtitle;

  @NonNull
  public final AppCompatTextView paymentCategoryItemTitle;

  /**
   * bind passes the same object as rootView and paymentCategoryItem, so a change made through
   * either field affects one view.
   */
  private TransferCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView divider, @NonNull RelativeLayout paymentCategoryItem,
      @NonNull IconView paymentCategoryItemIcon,
      @NonNull AppCompatTextView paymentCategoryItemSubtitle,
      @NonNull AppCompatTextView paymentCategoryItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentCategoryItem = paymentCategoryItem;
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
  public static TransferCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the row layout params suited to it. The flag then
    // decides attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // divider is checked first. For example, if both divider and the icon are missing, only
    // divider is named, because the first break ends the block.
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root stands in for paymentCategoryItem and is taken by cast, not by ID search, since
      // findChildViewById only looks below rootView. The cast requires a RelativeLayout root and
      // cannot yield null here.
      RelativeLayout paymentCategoryItem = (RelativeLayout) rootView;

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

      return new TransferCategoryItemBinding((RelativeLayout) rootView, divider, paymentCategoryItem,
          paymentCategoryItemIcon, paymentCategoryItemSubtitle, paymentCategoryItemTitle);
    }
    // getResourceName turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
