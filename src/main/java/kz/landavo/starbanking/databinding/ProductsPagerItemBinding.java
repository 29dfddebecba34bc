/*
 * Wraps the products_pager_item layout: a LinearLayout root holding a DynamicRowsLinerLayout of
 * action rows and four TextViews for title, subtitle, amount and available amount. Every instance
 * is built by bind, which is reached directly or from either inflate overload, so a binding exists
 * only when all five children are found. cardDetailsItemContainer is the root itself, so it and
 * getRoot return the same object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

public final class ProductsPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row container is found by action_rows. It is searched first, so a missing action_rows is
   * reported ahead of any missing text field.
   */
  @NonNull
  public final DynamicRowsLinerLayout actionRows;

  @NonNull
  public final LinearLayout cardDetailsItemContainer;

  @NonNull
  public final TextView productDetailSubtitle;

  @NonNull
  public final TextView productDetailTitle;

  @NonNull
  public final TextView textProductAmount;

  @NonNull
  public final TextView textProductAvailableAmount;

  private ProductsPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicRowsLinerLayout actionRows,
      @NonNull LinearLayout cardDetailsItemContainer, @NonNull TextView productDetailSubtitle,
      @NonNull TextView productDetailTitle, @NonNull TextView textProductAmount,
      @NonNull TextView textProductAvailableAmount) {
    this.rootView = rootView;
    this.actionRows = actionRows;
    this.cardDetailsItemContainer = cardDetailsItemContainer;
    this.productDetailSubtitle = productDetailSubtitle;
    this.productDetailTitle = productDetailTitle;
    this.textProductAmount = textProductAmount;
    this.textProductAvailableAmount = textProductAvailableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root receives no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. parent, if given, only shapes the layout
    // params, and the attachToParent branch adds the view afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.products_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsPagerItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.action_rows;
      DynamicRowsLinerLayout actionRows = ViewBindings.findChildViewById(rootView, id);
      if (actionRows == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this slot can never be the missing one. A
      // root of another type fails this cast.
      LinearLayout cardDetailsItemContainer = (LinearLayout) rootView;

      id = R.id.product_detail_subtitle;
      TextView productDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.product_detail_title;
      TextView productDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_product_amount;
      TextView textProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (textProductAmount == null) {
        break missingId;
      }

      id = R.id.text_product_available_amount;
      TextView textProductAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textProductAvailableAmount == null) {
        break missingId;
      }

      return new ProductsPagerItemBinding((LinearLayout) rootView, actionRows,
          cardDetailsItemContainer, productDetailSubtitle, productDetailTitle, textProductAmount,
          textProductAvailableAmount);
    }
    // Example: if product_detail_title and text_product_amount are both absent, the title lookup
    // breaks first and only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
