/*
 * Inflates the moneybox_header_view layout straight into a caller-supplied parent and holds typed
 * handles to its pager container, page indicator and view pager. inflate adds the views into
 * parent and then binds parent itself. The holder's root is therefore that parent, typed as plain
 * View. There is no overload without a parent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer;
import kz.landavo.starbanking.ui.widgets.HeightWrappingViewPager;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class MoneyboxHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPagerContainer pagerContainer;

  @NonNull
  public final InkPageIndicator productHeaderIndicator;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  private MoneyboxHeaderViewBinding(@NonNull View rootView,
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

  @NonNull
  public static MoneyboxHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the new views to parent, so no addView
    // call follows.
    inflater.inflate(R.layout.moneybox_header_view, parent);
    // Binds parent rather than an inflated root, so the lookups run over parent's children,
    // including any it held before.
    return bind(parent);
  }

  @NonNull
  public static MoneyboxHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      // No cast: rootView is stored as given, so bind accepts any View.
      return new MoneyboxHeaderViewBinding(rootView, pagerContainer, productHeaderIndicator,
          viewPager);
    }
    // For example, this yields kz.landavo.starbanking:id/view_pager when the view pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
