/*
 * Binds a title/value row, a RelativeLayout root with two TextViews. inflate builds
 * R.layout.item_products_bcc_invest_sub, and bind resolves the title and then the value before
 * wrapping them with the root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemProductsBccInvestSubBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemProductsBccInvestSubTitle;

  @NonNull
  public final TextView itemProductsBccInvestSubValue;

  /**
   * Private; both TextViews share a type, so bind must pass the title before the value or the two
   * fields swap without any error.
   */
  private ItemProductsBccInvestSubBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemProductsBccInvestSubTitle,
      @NonNull TextView itemProductsBccInvestSubValue) {
    this.rootView = rootView;
    this.itemProductsBccInvestSubTitle = itemProductsBccInvestSubTitle;
    this.itemProductsBccInvestSubValue = itemProductsBccInvestSubValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsBccInvestSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; otherwise
   * the parent only shapes the root's LayoutParams.
   */
  @NonNull
  public static ItemProductsBccInvestSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_products_bcc_invest_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the title first, so when both views are missing the error names
   * item_products_bcc_invest_sub_title. The RelativeLayout cast runs only after both lookups
   * succeed.
   */
  @NonNull
  public static ItemProductsBccInvestSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_products_bcc_invest_sub_title;
      TextView itemProductsBccInvestSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestSubTitle == null) {
        break missingId;
      }

      id = R.id.item_products_bcc_invest_sub_value;
      TextView itemProductsBccInvestSubValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsBccInvestSubValue == null) {
        break missingId;
      }

      return new ItemProductsBccInvestSubBinding((RelativeLayout) rootView,
          itemProductsBccInvestSubTitle, itemProductsBccInvestSubValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
