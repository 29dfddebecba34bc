/*
 * Binds the product_help_item layout, whose root is a ProductHelpItemView carrying a subtitle and
 * a title text view. Both inflate overloads end in bind, which checks the subtitle first and then
 * the title. It throws a NullPointerException naming the first missing id and casts the root to
 * ProductHelpItemView.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.products.adapter.ProductHelpItemView;

public final class ProductHelpItemBinding implements ViewBinding {
  @NonNull
  private final ProductHelpItemView rootView;

  @NonNull
  public final AppCompatTextView accountHelpItemSubtitle;

  @NonNull
  public final AppCompatTextView accountHelpItemTitle;

  private ProductHelpItemBinding(@NonNull ProductHelpItemView rootView,
      @NonNull AppCompatTextView accountHelpItemSubtitle,
      @NonNull AppCompatTextView accountHelpItemTitle) {
    this.rootView = rootView;
    this.accountHelpItemSubtitle = accountHelpItemSubtitle;
    this.accountHelpItemTitle = accountHelpItemTitle;
  }

  @Override
  @NonNull
  public ProductHelpItemView getRoot() {
    // Returned with its own type, so callers can use ProductHelpItemView methods directly.
    return rootView;
  }

  @NonNull
  public static ProductHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHelpItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The subtitle is looked up first, so a layout missing both views reports the subtitle id.
    missingId: {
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

      // A root that is not a ProductHelpItemView throws ClassCastException here, even though both
      // lookups have succeeded.
      return new ProductHelpItemBinding((ProductHelpItemView) rootView, accountHelpItemSubtitle,
          accountHelpItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
