/*
 * Binds the repay_installment_detail_bottom_sheet layout, rooted at a CoordinatorLayout, to fields
 * for its view pager, tab layout and toolbar. Either inflate overload ends in bind. bind looks up
 * the three children in order, casts the root and builds the binding only when all three are
 * found.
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

public final class RepayInstallmentDetailBottomSheetBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as CoordinatorLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager repayInstallmentFragmentPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private RepayInstallmentDetailBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager repayInstallmentFragmentPager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.repayInstallmentFragmentPager = repayInstallmentFragmentPager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayInstallmentDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayInstallmentDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, so bind receives the layout root
    // rather than parent. parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.repay_installment_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, so that combination needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayInstallmentDetailBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order pager, tabs, toolbar. If both the pager and the toolbar are missing,
      // the message names only the pager.
      id = R.id.repay_installment_fragment_pager;
      ViewPager repayInstallmentFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentFragmentPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast even when all three children exist.
      return new RepayInstallmentDetailBottomSheetBinding((CoordinatorLayout) rootView,
          repayInstallmentFragmentPager, tabs, toolbar);
    }
    // id still holds the failed lookup, because each break leaves the block before the next id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
