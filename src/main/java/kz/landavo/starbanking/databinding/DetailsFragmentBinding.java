/*
 * Binds a details screen built on a CoordinatorLayout with a toolbar, a tab strip and a view
 * pager. bind requires all three children and checks them in the order pager, tabs, toolbar. It
 * only stores references: nothing here links the tabs to the pager or installs the toolbar, so
 * callers must do that after binding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;

public final class DetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The androidx ViewPager rather than ViewPager2, so any tab linking must use the APIs that
   * accept this class, such as TabLayout.setupWithViewPager.
   */
  @NonNull
  public final ViewPager detailsPager;

  @NonNull
  public final TabLayout detailsTabs;

  @NonNull
  public final Toolbar toolbar;

  private DetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager detailsPager, @NonNull TabLayout detailsTabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsPager = detailsPager;
    this.detailsTabs = detailsTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The CoordinatorLayout is added separately,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With the pager absent, the tabs and toolbar are not looked up and the message names
    // details_pager.
    missingId: {
      id = R.id.details_pager;
      ViewPager detailsPager = ViewBindings.findChildViewById(rootView, id);
      if (detailsPager == null) {
        break missingId;
      }

      id = R.id.details_tabs;
      TabLayout detailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (detailsTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException once all three lookups
      // pass.
      return new DetailsFragmentBinding((CoordinatorLayout) rootView, detailsPager, detailsTabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
