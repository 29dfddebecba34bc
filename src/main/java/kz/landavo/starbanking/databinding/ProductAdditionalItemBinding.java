/*
 * Binds the product_additional_item layout, whose root is the custom ProductAdditionalItemView, to
 * an icon image view and to subtitle and title text views. The fields follow the layout's
 * account_help_item ids rather than the class name. Both inflate overloads end in bind, which
 * requires all three children and constructs nothing if one of them is missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.products.adapter.ProductAdditionalItemView;

public final class ProductAdditionalItemBinding implements ViewBinding {
  @NonNull
  private final ProductAdditionalItemView rootView;

  @NonNull
  public final AppCompatImageView accountHelpItemIcon;

  @NonNull
  public final AppCompatTextView accountHelpItemSubtitle;

  @NonNull
  public final AppCompatTextView accountHelpItemTitle;

  private ProductAdditionalItemBinding(@NonNull ProductAdditionalItemView rootView,
      @NonNull AppCompatImageView accountHelpItemIcon,
      @NonNull AppCompatTextView accountHelpItemSubtitle,
      @NonNull AppCompatTextView accountHelpItemTitle) {
    this.rootView = rootView;
    this.accountHelpItemIcon = accountHelpItemIcon;
    this.accountHelpItemSubtitle = accountHelpItemSubtitle;
    this.accountHelpItemTitle = accountHelpItemTitle;
  }

  @Override
  @NonNull
  public ProductAdditionalItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params; addView
    // then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_additional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAdditionalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the subtitle and title, so when several views are missing the
      // exception names the icon's id.
      id = R.id.account_help_item_icon;
      AppCompatImageView accountHelpItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountHelpItemIcon == null) {
        break missingId;
      }

      id = R.id.account_help_item_subtitle;
      AppCompatTextView accountHelpItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHelpItemSubtitle == null) {
        break missingId;
      }

      id = R.id.account_help_item_title;
      AppCompatTextView accountHelpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHelpItemTitle == null) {
        break missingId;
      }

      // The root must be a ProductAdditionalItemView, or this cast throws ClassCastException.
      return new ProductAdditionalItemBinding((ProductAdditionalItemView) rootView,
          accountHelpItemIcon, accountHelpItemSubtitle, accountHelpItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
