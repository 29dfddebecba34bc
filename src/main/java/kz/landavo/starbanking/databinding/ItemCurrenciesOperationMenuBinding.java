/*
 * Gives typed access to the children of the item_currencies_operation_menu layout, rooted in a
 * RelativeLayout: an IconView, two text views and a DividerView. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up all four children and builds the binding
 * only when every one is found. The binding's fields are final and point into the view tree that
 * getRoot returns.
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

public final class ItemCurrenciesOperationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView itemCurrenciesOperationMenuIcon;

  @NonNull
  public final AppCompatTextView itemCurrenciesOperationMenuSub;

  @NonNull
  public final AppCompatTextView itemCurrenciesOperationMenuTitle;

  @NonNull
  public final DividerView statementsCashbackItemDivider;

  private ItemCurrenciesOperationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView itemCurrenciesOperationMenuIcon,
      @NonNull AppCompatTextView itemCurrenciesOperationMenuSub,
      @NonNull AppCompatTextView itemCurrenciesOperationMenuTitle,
      @NonNull DividerView statementsCashbackItemDivider) {
    this.rootView = rootView;
    this.itemCurrenciesOperationMenuIcon = itemCurrenciesOperationMenuIcon;
    this.itemCurrenciesOperationMenuSub = itemCurrenciesOperationMenuSub;
    this.itemCurrenciesOperationMenuTitle = itemCurrenciesOperationMenuTitle;
    this.statementsCashbackItemDivider = statementsCashbackItemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrenciesOperationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrenciesOperationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the RelativeLayout root itself. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_currencies_operation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrenciesOperationMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used in the error message below.
    int id;
    // Lookups run icon, subtitle, title, divider, and id holds the last attempted id. So with the
    // icon and subtitle present but the title missing, the title's id is reported and the divider
    // is never searched.
    missingId: {
      id = R.id.item_currencies_operation_menu_icon;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // type under this id throws ClassCastException instead of breaking out.
      IconView itemCurrenciesOperationMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrenciesOperationMenuIcon == null) {
        break missingId;
      }

      id = R.id.item_currencies_operation_menu_sub;
      AppCompatTextView itemCurrenciesOperationMenuSub = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrenciesOperationMenuSub == null) {
        break missingId;
      }

      id = R.id.item_currencies_operation_menu_title;
      AppCompatTextView itemCurrenciesOperationMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrenciesOperationMenuTitle == null) {
        break missingId;
      }

      id = R.id.statements_cashback_item_divider;
      DividerView statementsCashbackItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (statementsCashbackItemDivider == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all children are found. A root
      // of the wrong type that is also missing a child therefore reports the missing id first.
      return new ItemCurrenciesOperationMenuBinding((RelativeLayout) rootView,
          itemCurrenciesOperationMenuIcon, itemCurrenciesOperationMenuSub,
          itemCurrenciesOperationMenuTitle, statementsCashbackItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
