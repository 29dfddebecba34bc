/*
 * Binds the layout fragment_invests_account_info, whose root is a CoordinatorLayout, exposing a
 * LinearLayout, a BaseToolbar named vtoolbar and the root again as investsRoot. Both inflate
 * overloads end in bind, which stops at the first of its two id lookups that finds nothing and
 * throws with that id's resource name.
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

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;

public final class FragmentInvestsAccountInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fragmentInvestsAccountInfo;

  /**
   * Same instance as rootView, taken by a cast because the child search skips the root.
   */
  @NonNull
  public final CoordinatorLayout investsRoot;

  @NonNull
  public final BaseToolbar vtoolbar;

  private FragmentInvestsAccountInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentInvestsAccountInfo, @NonNull CoordinatorLayout investsRoot,
      @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.fragmentInvestsAccountInfo = fragmentInvestsAccountInfo;
    this.investsRoot = investsRoot;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestsAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestsAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below; a null parent with attachToParent true makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invests_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout is looked up before vtoolbar, so if both are absent only
   * fragment_invests_account_info is named.
   */
  @NonNull
  public static FragmentInvestsAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_invests_account_info;
      LinearLayout fragmentInvestsAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountInfo == null) {
        break missingId;
      }

      // Cast without a null check; a root of another type throws ClassCastException here, before
      // vtoolbar is looked up.
      CoordinatorLayout investsRoot = (CoordinatorLayout) rootView;

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      return new FragmentInvestsAccountInfoBinding((CoordinatorLayout) rootView,
          fragmentInvestsAccountInfo, investsRoot, vtoolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
