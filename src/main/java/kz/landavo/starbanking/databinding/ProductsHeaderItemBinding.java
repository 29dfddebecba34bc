/*
 * Binds the products_header_item layout, whose FrameLayout root must contain one AppCompatTextView
 * title. inflate always finishes through bind, so a returned binding holds both views. A layout
 * without the title fails with a NullPointerException naming the id, and no partial binding is
 * returned.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ProductsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView accountHeaderItemTitle;

  private ProductsHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView accountHeaderItemTitle) {
    this.rootView = rootView;
    this.accountHeaderItemTitle = accountHeaderItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Adding the view to parent is left to
    // the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.products_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsHeaderItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.account_header_item_title;
      AppCompatTextView accountHeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderItemTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a FrameLayout throws
      // ClassCastException here after the title has already been found.
      return new ProductsHeaderItemBinding((FrameLayout) rootView, accountHeaderItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
