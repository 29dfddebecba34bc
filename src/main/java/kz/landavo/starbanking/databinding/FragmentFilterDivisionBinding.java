/*
 * Binds a layout whose CoordinatorLayout root holds an AppBarLayout and a RecyclerView. inflate
 * delegates to bind, which requires both children by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;

public final class FragmentFilterDivisionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Only the RecyclerView reference is kept; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView divisionList;

  private FragmentFilterDivisionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView divisionList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.divisionList = divisionList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the caller must attach the returned root; when it is true,
   * parent must be non-null.
   */
  @NonNull
  public static FragmentFilterDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDivisionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.division_list;
      RecyclerView divisionList = ViewBindings.findChildViewById(rootView, id);
      if (divisionList == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after both lookups, so a root of another type
      // passes the lookups and then throws ClassCastException.
      return new FragmentFilterDivisionBinding((CoordinatorLayout) rootView, appBarLayout,
          divisionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
