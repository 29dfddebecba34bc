/*
 * Binds the cashback_pager_item layout, a LinearLayout holding a RoundedImageView icon and a title
 * text view, to typed fields. inflate creates the layout and passes its root to bind, and bind may
 * also be called on an item view that was already inflated. bind finds the icon and then the
 * title, throwing with the resource name of whichever is missing first, and casts the root to
 * LinearLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class CashbackPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cashbackPagerItemIcon;

  @NonNull
  public final AppCompatTextView cashbackPagerItemTitle;

  /**
   * Private, so both views reach this constructor only after bind has confirmed they exist.
   */
  private CashbackPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cashbackPagerItemIcon,
      @NonNull AppCompatTextView cashbackPagerItemTitle) {
    this.rootView = rootView;
    this.cashbackPagerItemIcon = cashbackPagerItemIcon;
    this.cashbackPagerItemTitle = cashbackPagerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root's layout_ attributes are not resolved, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root instead of parent. addView then
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cashback_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackPagerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cashback_pager_item_icon;
      // The icon is looked up first, so if both views are missing, the error names the icon ID.
      RoundedImageView cashbackPagerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPagerItemIcon == null) {
        break missingId;
      }

      id = R.id.cashback_pager_item_title;
      AppCompatTextView cashbackPagerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPagerItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a LinearLayout.
      return new CashbackPagerItemBinding((LinearLayout) rootView, cashbackPagerItemIcon,
          cashbackPagerItemTitle);
    }
    // id holds the ID of the lookup that failed, either the icon or the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
