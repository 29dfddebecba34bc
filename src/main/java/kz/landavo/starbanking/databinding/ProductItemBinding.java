/*
 * Holds typed references to the eleven required views of the product_item layout, whose root is a
 * LinearLayout. The two inflate methods inflate that layout and pass its root to bind; a caller
 * can also call bind on an existing tree. bind resolves the ids one after another and stops at the
 * first one it cannot find, reporting that id by resource name in a NullPointerException. If every
 * lookup succeeds, the private constructor stores the root and the found views in final fields, so
 * a returned binding never has a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * The only way to get an instance is through bind, which supplies every constructor argument after
 * checking it for null.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountItemAmount;

  @NonNull
  public final LinearLayout accountItemHelpContainer;

  @NonNull
  public final LinearLayout accountItemHelpItems;

  @NonNull
  public final IconView accountItemIcon;

  @NonNull
  public final TextView accountItemSubtitle;

  @NonNull
  public final LinearLayout accountItemSubtitleContainer;

  @NonNull
  public final LinearLayout accountItemSubtitleHelpsContainer;

  @NonNull
  public final TextView accountItemTitle;

  @NonNull
  public final RelativeLayout accountItemTitleContainer;

  @NonNull
  public final LinearLayout accountSubtitleIconsContainer;

  /**
   * Declared as plain View, so any widget carrying the divider id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  private ProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountItemAmount, @NonNull LinearLayout accountItemHelpContainer,
      @NonNull LinearLayout accountItemHelpItems, @NonNull IconView accountItemIcon,
      @NonNull TextView accountItemSubtitle,
      @NonNull LinearLayout accountItemSubtitleContainer,
      @NonNull LinearLayout accountItemSubtitleHelpsContainer,
      @NonNull TextView accountItemTitle,
      @NonNull RelativeLayout accountItemTitleContainer,
      @NonNull LinearLayout accountSubtitleIconsContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.accountItemAmount = accountItemAmount;
    this.accountItemHelpContainer = accountItemHelpContainer;
    this.accountItemHelpItems = accountItemHelpItems;
    this.accountItemIcon = accountItemIcon;
    this.accountItemSubtitle = accountItemSubtitle;
    this.accountItemSubtitleContainer = accountItemSubtitleContainer;
    this.accountItemSubtitleHelpsContainer = accountItemSubtitleHelpsContainer;
    this.accountItemTitle = accountItemTitle;
    this.accountItemTitleContainer = accountItemTitleContainer;
    this.accountSubtitleIconsContainer = accountSubtitleIconsContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root is returned without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing true to the inflater would make it
    // return the parent instead of the layout root that bind expects. A caller asking to attach
    // must therefore pass a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eleven lookups run in this fixed order, and the first failure wins. For example, if
    // account_item_subtitle is missing, the four lookups before it succeed, id is left at
    // R.id.account_item_subtitle, and the remaining six are never attempted.
    missingId: {
      id = R.id.account_item_amount;
      TextView accountItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (accountItemAmount == null) {
        break missingId;
      }

      id = R.id.account_item_help_container;
      LinearLayout accountItemHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemHelpContainer == null) {
        break missingId;
      }

      id = R.id.account_item_help_items;
      LinearLayout accountItemHelpItems = ViewBindings.findChildViewById(rootView, id);
      if (accountItemHelpItems == null) {
        break missingId;
      }

      id = R.id.account_item_icon;
      // findChildViewById has a generic return type. A view with this id that is not an IconView
      // therefore fails with a ClassCastException on this assignment, not with the missing-view
      // error.
      IconView accountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountItemIcon == null) {
        break missingId;
      }

      id = R.id.account_item_subtitle;
      TextView accountItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitle == null) {
        break missingId;
      }

      id = R.id.account_item_subtitle_container;
      LinearLayout accountItemSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.account_item_subtitle_helps_container;
      LinearLayout accountItemSubtitleHelpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemSubtitleHelpsContainer == null) {
        break missingId;
      }

      id = R.id.account_item_title;
      TextView accountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountItemTitle == null) {
        break missingId;
      }

      id = R.id.account_item_title_container;
      // This is the one lookup typed as RelativeLayout; the same cast rule applies if the view
      // found is of another type.
      RelativeLayout accountItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountItemTitleContainer == null) {
        break missingId;
      }

      id = R.id.account_subtitle_icons_container;
      LinearLayout accountSubtitleIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtitleIconsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException after all
      // the lookups have passed.
      return new ProductItemBinding((LinearLayout) rootView, accountItemAmount,
          accountItemHelpContainer, accountItemHelpItems, accountItemIcon, accountItemSubtitle,
          accountItemSubtitleContainer, accountItemSubtitleHelpsContainer, accountItemTitle,
          accountItemTitleContainer, accountSubtitleIconsContainer, divider);
    }
    // Reached only through a break, so id is always the id of the single lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
