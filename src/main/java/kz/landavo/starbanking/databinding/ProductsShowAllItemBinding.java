/*
 * Binds the products_show_all_item layout, a RelativeLayout row with an icon, a title and a
 * divider. The root itself serves as the button slot, so accountShowAllItemBtn and getRoot return
 * the same object. The other three views are found beneath it in the order icon, title, divider.
 * Both inflate overloads pass their result to bind, which is the one place that creates instances.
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

public final class ProductsShowAllItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountShowAllItemBtn;

  @NonNull
  public final AppCompatImageView accountShowAllItemIcon;

  @NonNull
  public final AppCompatTextView accountShowAllItemTitle;

  /**
   * Typed as a plain View, so any view type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  private ProductsShowAllItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountShowAllItemBtn,
      @NonNull AppCompatImageView accountShowAllItemIcon,
      @NonNull AppCompatTextView accountShowAllItemTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.accountShowAllItemBtn = accountShowAllItemBtn;
    this.accountShowAllItemIcon = accountShowAllItemIcon;
    this.accountShowAllItemTitle = accountShowAllItemTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsShowAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsShowAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. When attachToParent is true the view is
    // added to parent below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.products_show_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsShowAllItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout accountShowAllItemBtn = (RelativeLayout) rootView;

      id = R.id.account_show_all_item_icon;
      AppCompatImageView accountShowAllItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountShowAllItemIcon == null) {
        break missingId;
      }

      id = R.id.account_show_all_item_title;
      AppCompatTextView accountShowAllItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountShowAllItemTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ProductsShowAllItemBinding((RelativeLayout) rootView, accountShowAllItemBtn,
          accountShowAllItemIcon, accountShowAllItemTitle, divider);
    }
    // Reached only through a break, when id holds the failed lookup. For example, a missing title
    // after a found icon yields the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
