/*
 * Wraps an inflated fragment_add_product layout, holding its CoordinatorLayout root, a
 * DisabledSwipeViewPager, a TabLayout and a Toolbar in final fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the three child ids in order, throws naming
 * the first missing one, and otherwise builds the binding through the private constructor.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DisabledSwipeViewPager;

public final class FragmentAddProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DisabledSwipeViewPager addProductFragmentPager;

  @NonNull
  public final TabLayout addProductTabs;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DisabledSwipeViewPager addProductFragmentPager, @NonNull TabLayout addProductTabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addProductFragmentPager = addProductFragmentPager;
    this.addProductTabs = addProductTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment, so
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is this layout's root;
    // attaching happens only through the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup means the break exits with the id of the view that was not
    // found; for a layout without add_product_tabs, id holds that tab id and toolbar is never
    // searched.
    missingId: {
      id = R.id.add_product_fragment_pager;
      // The generic lookup result is cast to DisabledSwipeViewPager on assignment, so a view with
      // this id of another class throws ClassCastException here rather than the missing-view
      // error.
      DisabledSwipeViewPager addProductFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (addProductFragmentPager == null) {
        break missingId;
      }

      id = R.id.add_product_tabs;
      TabLayout addProductTabs = ViewBindings.findChildViewById(rootView, id);
      if (addProductTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the layout's top view to be a
      // CoordinatorLayout.
      return new FragmentAddProductBinding((CoordinatorLayout) rootView, addProductFragmentPager,
          addProductTabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with the missing view's resource name in the message instead of returning an
    // object with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
