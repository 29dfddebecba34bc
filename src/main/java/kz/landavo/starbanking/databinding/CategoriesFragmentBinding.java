/*
 * Binds the five required views of the categories_fragment layout to typed fields on a binding
 * rooted at a CoordinatorLayout. These are the categories list view, its header view, a progress
 * view, a save text view and a toolbar. inflate builds the layout and passes its root to bind, and
 * bind may also be applied to an existing root. Lookups run in a fixed order, and the first
 * missing view stops the process with an exception naming its ID. The binding is built only when
 * all five exist.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesView;
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header.CategoriesHeaderView;

public final class CategoriesFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CashbackCategoriesView cashbackCategoriesView;

  @NonNull
  public final CategoriesHeaderView categoriesHeaderView;

  @NonNull
  public final FullProgressView categoriesProgress;

  @NonNull
  public final AppCompatTextView categoriesSaveButton;

  @NonNull
  public final Toolbar categoriesToolbar;

  /**
   * Private, so every instance has passed bind's checks, and all five public fields hold non-null
   * views.
   */
  private CategoriesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CashbackCategoriesView cashbackCategoriesView,
      @NonNull CategoriesHeaderView categoriesHeaderView,
      @NonNull FullProgressView categoriesProgress,
      @NonNull AppCompatTextView categoriesSaveButton, @NonNull Toolbar categoriesToolbar) {
    this.rootView = rootView;
    this.cashbackCategoriesView = cashbackCategoriesView;
    this.categoriesHeaderView = categoriesHeaderView;
    this.categoriesProgress = categoriesProgress;
    this.categoriesSaveButton = categoriesSaveButton;
    this.categoriesToolbar = categoriesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater a container to build layout params for, while attachToRoot
    // false keeps the returned view as the layout root. attachToParent true requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cashback_categories_view;
      // findChildViewById searches descendants of rootView, not rootView itself, returning the
      // first view with the ID in child order.
      CashbackCategoriesView cashbackCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCategoriesView == null) {
        break missingId;
      }

      id = R.id.categories_header_view;
      CategoriesHeaderView categoriesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderView == null) {
        break missingId;
      }

      id = R.id.categories_progress;
      FullProgressView categoriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (categoriesProgress == null) {
        break missingId;
      }

      // The save control is bound as an AppCompatTextView, so the layout must declare that type or
      // a subclass under this ID.
      id = R.id.categories_save_button;
      AppCompatTextView categoriesSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSaveButton == null) {
        break missingId;
      }

      id = R.id.categories_toolbar;
      Toolbar categoriesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoriesToolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new CategoriesFragmentBinding((CoordinatorLayout) rootView, cashbackCategoriesView,
          categoriesHeaderView, categoriesProgress, categoriesSaveButton, categoriesToolbar);
    }
    // id still holds the failed lookup. For example, a layout without categories_toolbar produces
    // an exception naming that resource after the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
