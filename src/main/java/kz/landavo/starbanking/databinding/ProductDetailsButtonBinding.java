/*
 * Binds the product_details_button layout, whose root is a ProductDetailButton holding an icon and
 * a title. Both inflate paths go through bind, which looks up the icon and then the title by id
 * and throws a NullPointerException naming the first one that is absent. The root is cast to
 * ProductDetailButton, so a layout with another root type fails with ClassCastException.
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
import kz.landavo.starbanking.ui.widgets.ProductDetailButton;

public final class ProductDetailsButtonBinding implements ViewBinding {
  @NonNull
  private final ProductDetailButton rootView;

  @NonNull
  public final AppCompatImageView productDetailsButtonIcon;

  @NonNull
  public final AppCompatTextView productDetailsButtonTitle;

  private ProductDetailsButtonBinding(@NonNull ProductDetailButton rootView,
      @NonNull AppCompatImageView productDetailsButtonIcon,
      @NonNull AppCompatTextView productDetailsButtonTitle) {
    this.rootView = rootView;
    this.productDetailsButtonIcon = productDetailsButtonIcon;
    this.productDetailsButtonTitle = productDetailsButtonTitle;
  }

  @Override
  @NonNull
  public ProductDetailButton getRoot() {
    // Returns the custom button type, so callers reach its own methods without a cast.
    return rootView;
  }

  @NonNull
  public static ProductDetailsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout params; attaching is left to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_details_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks out here with id still set to that view's id, which skips the
    // constructor call.
    missingId: {
      id = R.id.product_details_button_icon;
      AppCompatImageView productDetailsButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsButtonIcon == null) {
        break missingId;
      }

      id = R.id.product_details_button_title;
      AppCompatTextView productDetailsButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsButtonTitle == null) {
        break missingId;
      }

      return new ProductDetailsButtonBinding((ProductDetailButton) rootView,
          productDetailsButtonIcon, productDetailsButtonTitle);
    }
    // Converts the id to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
