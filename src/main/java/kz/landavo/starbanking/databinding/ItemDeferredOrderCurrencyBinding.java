/*
 * Binds the item_deferred_order_currency layout, whose root is a CardView, to two IconView fields
 * and a title text view. The inflate overloads build the tree and call bind. bind fetches the Dst
 * icon, then the Src icon, then the title by ID, and either constructs the binding with all three
 * or throws a NullPointerException naming the first ID it could not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ItemDeferredOrderCurrencyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as IconView, so the view at this ID must be that class or a subclass; otherwise
   * assigning the result of findChildViewById throws ClassCastException.
   */
  @NonNull
  public final IconView itemDeferredOrderCurrencyDstIcon;

  @NonNull
  public final IconView itemDeferredOrderCurrencySrcIcon;

  @NonNull
  public final AppCompatTextView itemDeferredOrderCurrencyTitle;

  private ItemDeferredOrderCurrencyBinding(@NonNull CardView rootView,
      @NonNull IconView itemDeferredOrderCurrencyDstIcon,
      @NonNull IconView itemDeferredOrderCurrencySrcIcon,
      @NonNull AppCompatTextView itemDeferredOrderCurrencyTitle) {
    this.rootView = rootView;
    this.itemDeferredOrderCurrencyDstIcon = itemDeferredOrderCurrencyDstIcon;
    this.itemDeferredOrderCurrencySrcIcon = itemDeferredOrderCurrencySrcIcon;
    this.itemDeferredOrderCurrencyTitle = itemDeferredOrderCurrencyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeferredOrderCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredOrderCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets parent provide layout parameters without
    // the inflater adding the view itself. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.item_deferred_order_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredOrderCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The order matters only for the message: if both icons are missing, the Dst icon's ID is the
    // one reported.
    missingId: {
      id = R.id.item_deferred_order_currency_dst_icon;
      IconView itemDeferredOrderCurrencyDstIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredOrderCurrencyDstIcon == null) {
        break missingId;
      }

      id = R.id.item_deferred_order_currency_src_icon;
      IconView itemDeferredOrderCurrencySrcIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredOrderCurrencySrcIcon == null) {
        break missingId;
      }

      id = R.id.item_deferred_order_currency_title;
      AppCompatTextView itemDeferredOrderCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredOrderCurrencyTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root type makes this cast throw
      // ClassCastException.
      return new ItemDeferredOrderCurrencyBinding((CardView) rootView,
          itemDeferredOrderCurrencyDstIcon, itemDeferredOrderCurrencySrcIcon,
          itemDeferredOrderCurrencyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
