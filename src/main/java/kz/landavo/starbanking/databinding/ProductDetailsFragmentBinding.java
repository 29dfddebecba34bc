/*
 * Binds the product_details_fragment layout, whose root is a CoordinatorLayout, and exposes seven
 * of its child views as fields. Both inflate overloads hand the new root to bind, which resolves
 * the child ids in order and builds the binding only if every one is found. A missing id ends in a
 * NullPointerException carrying that id's resource name. A root of another type fails on the
 * CoordinatorLayout cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class ProductDetailsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike in some bindings, the root is not also exposed as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FullProgressView fullProgressDialog;

  @NonNull
  public final LinearLayout pagerContainer;

  @NonNull
  public final LinearLayout productDetailsButtonsContainer;

  @NonNull
  public final NestedScrollView statementsContainer;

  @NonNull
  public final SwipeRefreshLayout statementsSwipe;

  private ProductDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout emptyContainer,
      @NonNull FullProgressView fullProgressDialog, @NonNull LinearLayout pagerContainer,
      @NonNull LinearLayout productDetailsButtonsContainer,
      @NonNull NestedScrollView statementsContainer,
      @NonNull SwipeRefreshLayout statementsSwipe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyContainer = emptyContainer;
    this.fullProgressDialog = fullProgressDialog;
    this.pagerContainer = pagerContainer;
    this.productDetailsButtonsContainer = productDetailsButtonsContainer;
    this.statementsContainer = statementsContainer;
    this.statementsSwipe = statementsSwipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView below, so a
    // caller passing attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.product_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order; the first null breaks out with id holding that view's id, so
    // only that view is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns a generic type that is assigned here, so a view under app_bar
      // that is not an AppBarLayout raises ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.full_progress_dialog;
      FullProgressView fullProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressDialog == null) {
        break missingId;
      }

      id = R.id.pager_container;
      LinearLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.product_details_buttons_container;
      LinearLayout productDetailsButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsButtonsContainer == null) {
        break missingId;
      }

      id = R.id.statements_container;
      NestedScrollView statementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementsContainer == null) {
        break missingId;
      }

      id = R.id.statements_swipe;
      SwipeRefreshLayout statementsSwipe = ViewBindings.findChildViewById(rootView, id);
      if (statementsSwipe == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned views, which meets the constructor's non-null
      // parameters.
      return new ProductDetailsFragmentBinding((CoordinatorLayout) rootView, appBar, emptyContainer,
          fullProgressDialog, pagerContainer, productDetailsButtonsContainer, statementsContainer,
          statementsSwipe);
    }
    // Resource name of the failing id; for example, a missing statements_swipe puts a name ending
    // in id/statements_swipe into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
