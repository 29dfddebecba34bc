/*
 * Binds the credit report screen: a CoordinatorLayout root with a ViewPager, a TabLayout and a
 * toolbar. inflate builds the tree and passes it to bind, which resolves the three views by ID in
 * that order and fails on the first missing one. The binding only holds references and does not
 * connect the tabs to the pager.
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

public final class FragmentCreditReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager creditReportPager;

  @NonNull
  public final TabLayout creditReportTabs;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCreditReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager creditReportPager, @NonNull TabLayout creditReportTabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.creditReportPager = creditReportPager;
    this.creditReportTabs = creditReportTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only in addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_credit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditReportBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup, so the exception names that view and the later
    // lookups are skipped.
    missingId: {
      id = R.id.credit_report_pager;
      ViewPager creditReportPager = ViewBindings.findChildViewById(rootView, id);
      if (creditReportPager == null) {
        break missingId;
      }

      id = R.id.credit_report_tabs;
      TabLayout creditReportTabs = ViewBindings.findChildViewById(rootView, id);
      if (creditReportTabs == null) {
        break missingId;
      }

      // The search covers only the descendants of this root, so a view with the same toolbar ID
      // elsewhere in the window is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CoordinatorLayout.
      return new FragmentCreditReportBinding((CoordinatorLayout) rootView, creditReportPager,
          creditReportTabs, toolbar);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
