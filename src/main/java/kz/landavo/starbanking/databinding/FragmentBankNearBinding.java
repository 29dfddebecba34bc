/*
 * Binds the fragment_bank_near layout, rooted in a CoordinatorLayout, to a ViewPager, a Material
 * TabLayout and an AppCompat Toolbar. Callers inflate through one of the two inflate methods or
 * bind an existing root, and bind checks all three children before constructing the instance.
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

public final class FragmentBankNearBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager bankNearFragmentPager;

  @NonNull
  public final TabLayout bankNearTabs;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBankNearBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager bankNearFragmentPager, @NonNull TabLayout bankNearTabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bankNearFragmentPager = bankNearFragmentPager;
    this.bankNearTabs = bankNearTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not parent, because attachToRoot is false. The parent only
    // lends layout params, and attaching is done below when requested with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankNearBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up as pager, tabs, toolbar. The first null leaves id at that child's id
    // for the error path. R.id.toolbar is a single app-wide id shared by layouts using that name.
    // The search is limited to the views under rootView, so another screen's toolbar cannot be
    // returned.
    missingId: {
      id = R.id.bank_near_fragment_pager;
      ViewPager bankNearFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (bankNearFragmentPager == null) {
        break missingId;
      }

      id = R.id.bank_near_tabs;
      TabLayout bankNearTabs = ViewBindings.findChildViewById(rootView, id);
      if (bankNearTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout.
      return new FragmentBankNearBinding((CoordinatorLayout) rootView, bankNearFragmentPager,
          bankNearTabs, toolbar);
    }
    // Builds a readable message from the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
