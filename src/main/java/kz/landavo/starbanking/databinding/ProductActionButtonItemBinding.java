/*
 * Binds the product_action_button_item layout: a RelativeLayout root around one AppCompatButton,
 * productActionButton. Both inflate methods lead into bind, which throws a NullPointerException
 * naming the id if the button is absent, so a binding never exists without its button.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ProductActionButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton productActionButton;

  private ProductActionButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton productActionButton) {
    this.rootView = rootView;
    this.productActionButton = productActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActionButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActionButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call even when it is requested; the explicit addView
    // performs it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_action_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActionButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_action_button;
      // findChildViewById returns null when the layout lacks this id, which sends control to the
      // break and the exception below.
      AppCompatButton productActionButton = ViewBindings.findChildViewById(rootView, id);
      if (productActionButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ProductActionButtonItemBinding((RelativeLayout) rootView, productActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
