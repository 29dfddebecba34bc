/*
 * Binds the fragment_bank_near_filter layout, rooted in a CoordinatorLayout, to an AppBarLayout,
 * two plain divider views, three IgnorableSwitch controls, a TextView and its LinearLayout
 * container. The inflate overloads inflate the layout and pass the root to bind. bind finds all
 * eight children by id and constructs the binding only if none is missing. The dividers are kept
 * as bare View fields, so only View methods are available on them without a cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;

public final class FragmentBankNearFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View because bind looks it up as View, whatever widget class the layout uses
   * for it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewSecond;

  @NonNull
  public final IgnorableSwitch filterCashIn;

  @NonNull
  public final IgnorableSwitch filterCashOut;

  @NonNull
  public final TextView filterDivision;

  @NonNull
  public final LinearLayout filterDivisionContainer;

  @NonNull
  public final IgnorableSwitch filterWorking;

  private FragmentBankNearFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View dividerView,
      @NonNull View dividerViewSecond, @NonNull IgnorableSwitch filterCashIn,
      @NonNull IgnorableSwitch filterCashOut, @NonNull TextView filterDivision,
      @NonNull LinearLayout filterDivisionContainer, @NonNull IgnorableSwitch filterWorking) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dividerView = dividerView;
    this.dividerViewSecond = dividerViewSecond;
    this.filterCashIn = filterCashIn;
    this.filterCashOut = filterCashOut;
    this.filterDivision = filterDivision;
    this.filterDivisionContainer = filterDivisionContainer;
    this.filterWorking = filterWorking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankNearFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankNearFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the result is the layout root rather than parent. The parent
    // still shapes layout params. Attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_near_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankNearFilterBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run from app_bar_layout through filter_working, and the first null skips the
    // rest. For example, if filter_cash_out and filter_working are both absent, id still holds
    // filter_cash_out at the break, so that is the only name reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Requesting a plain View accepts any class of view with this id, so only absence, not type,
      // can fail this step.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view_second;
      View dividerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewSecond == null) {
        break missingId;
      }

      id = R.id.filter_cash_in;
      IgnorableSwitch filterCashIn = ViewBindings.findChildViewById(rootView, id);
      if (filterCashIn == null) {
        break missingId;
      }

      id = R.id.filter_cash_out;
      IgnorableSwitch filterCashOut = ViewBindings.findChildViewById(rootView, id);
      if (filterCashOut == null) {
        break missingId;
      }

      id = R.id.filter_division;
      TextView filterDivision = ViewBindings.findChildViewById(rootView, id);
      if (filterDivision == null) {
        break missingId;
      }

      id = R.id.filter_division_container;
      LinearLayout filterDivisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterDivisionContainer == null) {
        break missingId;
      }

      id = R.id.filter_working;
      IgnorableSwitch filterWorking = ViewBindings.findChildViewById(rootView, id);
      if (filterWorking == null) {
        break missingId;
      }

      // Reached with every child present. The cast requires a CoordinatorLayout root or throws
      // ClassCastException.
      return new FragmentBankNearFilterBinding((CoordinatorLayout) rootView, appBarLayout,
          dividerView, dividerViewSecond, filterCashIn, filterCashOut, filterDivision,
          filterDivisionContainer, filterWorking);
    }
    // Maps the failing id to its resource name so the NullPointerException says which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
