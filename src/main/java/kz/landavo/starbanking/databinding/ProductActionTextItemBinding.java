/*
 * Binds the product_action_text_item layout, holding its RelativeLayout root and the single
 * AppCompatTextView productActionText. Callers inflate with or without a parent, and every path
 * reaches bind, which checks that one id before building the object.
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

public final class ProductActionTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView productActionText;

  private ProductActionTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView productActionText) {
    this.rootView = rootView;
    this.productActionText = productActionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActionTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActionTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView does the attach, so a non-null parent
    // is required in that case.
    View root = inflater.inflate(R.layout.product_action_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActionTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_action_text;
      AppCompatTextView productActionText = ViewBindings.findChildViewById(rootView, id);
      if (productActionText == null) {
        break missingId;
      }

      return new ProductActionTextItemBinding((RelativeLayout) rootView, productActionText);
    }
    // With only one lookup, id here is always R.id.product_action_text, so the message ends in
    // id/product_action_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
