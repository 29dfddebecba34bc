/*
 * Binds the product_header_view layout into an existing parent. inflate adds the layout's views
 * straight into parent and then binds parent itself, so the binding's root is the caller's view,
 * not a new one. bind resolves the pager container, page indicator and view pager by id and throws
 * a NullPointerException naming the first absent id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer;
import kz.landavo.starbanking.ui.widgets.HeightWrappingViewPager;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class ProductHeaderViewBinding implements ViewBinding {
  /**
   * Typed as View and never cast, so bind accepts any container as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPagerContainer pagerContainer;

  @NonNull
  public final InkPageIndicator productHeaderIndicator;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  private ProductHeaderViewBinding(@NonNull View rootView,
      @NonNull ViewPagerContainer pagerContainer,
      @NonNull InkPageIndicator productHeaderIndicator,
      @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.pagerContainer = pagerContainer;
    this.productHeaderIndicator = productHeaderIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, because this layout is always placed into a given parent.
   */
  @NonNull
  public static ProductHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation when null arrives despite the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the views become
    // children of parent and the returned view is not needed.
    inflater.inflate(R.layout.product_header_view, parent);
    // Binds parent, where the new views now live, so the lookups search under it.
    return bind(parent);
  }

  @NonNull
  public static ProductHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.pager_container;
      ViewPagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.product_header_indicator;
      InkPageIndicator productHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ProductHeaderViewBinding(rootView, pagerContainer, productHeaderIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
