/*
 * Binds the five required child views of the cashback_details_fragment layout to typed final
 * fields, so callers reach them without repeated lookups. inflate builds the layout and passes its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks the
 * children up in a fixed order and constructs the binding only when every one is found. Otherwise
 * it throws, naming the first missing ID. The root view must be a CoordinatorLayout, because bind
 * casts it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;

public final class CashbackDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as the layout's root
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout cashbackAppBar;

  @NonNull
  public final LinearLayout cashbackContent;

  @NonNull
  public final ViewPager cashbackFragmentPager;

  @NonNull
  public final TabLayout cashbackFragmentTabs;

  @NonNull
  public final LinearLayout cashbackHintsRows;

  /**
   * Private, so instances come only from bind, which has already checked each view for null before
   * calling here.
   */
  private CashbackDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout cashbackAppBar, @NonNull LinearLayout cashbackContent,
      @NonNull ViewPager cashbackFragmentPager, @NonNull TabLayout cashbackFragmentTabs,
      @NonNull LinearLayout cashbackHintsRows) {
    this.rootView = rootView;
    this.cashbackAppBar = cashbackAppBar;
    this.cashbackContent = cashbackContent;
    this.cashbackFragmentPager = cashbackFragmentPager;
    this.cashbackFragmentTabs = cashbackFragmentTabs;
    this.cashbackHintsRows = cashbackHintsRows;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, and attachToRoot false
    // makes inflate return the layout's own root rather than parent. Attaching is done separately
    // with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cashback_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackDetailsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cashback_app_bar;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and returns the first match in child order.
      AppBarLayout cashbackAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAppBar == null) {
        break missingId;
      }

      id = R.id.cashback_content;
      LinearLayout cashbackContent = ViewBindings.findChildViewById(rootView, id);
      if (cashbackContent == null) {
        break missingId;
      }

      id = R.id.cashback_fragment_pager;
      ViewPager cashbackFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (cashbackFragmentPager == null) {
        break missingId;
      }

      id = R.id.cashback_fragment_tabs;
      TabLayout cashbackFragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (cashbackFragmentTabs == null) {
        break missingId;
      }

      id = R.id.cashback_hints_rows;
      LinearLayout cashbackHintsRows = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHintsRows == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast throws ClassCastException if the
      // bound view is not a CoordinatorLayout.
      return new CashbackDetailsFragmentBinding((CoordinatorLayout) rootView, cashbackAppBar,
          cashbackContent, cashbackFragmentPager, cashbackFragmentTabs, cashbackHintsRows);
    }
    // After a break, id still holds the lookup that failed. For example, if cashback_content is
    // absent, the message carries that resource name rather than a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
