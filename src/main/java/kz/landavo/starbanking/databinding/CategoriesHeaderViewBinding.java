/*
 * Binds the categories_header_view layout, a LinearLayout holding a page indicator, a pager
 * container and a HeightWrappingViewPager, to typed fields. inflate creates the layout and hands
 * its root to bind, or callers may bind an existing view. bind resolves the three children in a
 * fixed order, throws at the first one missing, and casts the root to LinearLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer;
import kz.landavo.starbanking.ui.widgets.HeightWrappingViewPager;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class CategoriesHeaderViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the LinearLayout root of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InkPageIndicator categoriesHeaderIndicator;

  @NonNull
  public final ViewPagerContainer categoriesPagerContainer;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  /**
   * Private, so its arguments are always views that bind has already found.
   */
  private CategoriesHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull InkPageIndicator categoriesHeaderIndicator,
      @NonNull ViewPagerContainer categoriesPagerContainer,
      @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.categoriesHeaderIndicator = categoriesHeaderIndicator;
    this.categoriesPagerContainer = categoriesPagerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.categories_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.categories_header_indicator;
      // Lookups search below rootView but not rootView itself, and return the first match in child
      // order.
      InkPageIndicator categoriesHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderIndicator == null) {
        break missingId;
      }

      id = R.id.categories_pager_container;
      ViewPagerContainer categoriesPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesPagerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The field is filled from the generic view_pager ID, so any earlier descendant carrying the
      // same ID would be matched instead.
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CategoriesHeaderViewBinding((LinearLayout) rootView, categoriesHeaderIndicator,
          categoriesPagerContainer, viewPager);
    }
    // id names the failed lookup. A missing categories_pager_container, for example, is reported
    // by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
