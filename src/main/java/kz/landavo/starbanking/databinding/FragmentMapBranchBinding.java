/*
 * Binds fragment_map_branch, a CoordinatorLayout root, to an AppBarLayout field and to a nested
 * BankNearObjectsBinding built from the view with id fragment_map_branch_map. Both inflate
 * overloads end in bind, which checks the two ids in order and throws a NullPointerException
 * naming the first one absent. The root is not looked up by id; it is cast to CoordinatorLayout
 * when the binding is built.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;

/**
 * A view binding for {@link R.layout#fragment_map_branch}
 */
@SuppressWarnings("javadoc")
public final class FragmentMapBranchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding rather than a view: bind passes the found view to BankNearObjectsBinding.bind and
   * keeps only the result.
   */
  @NonNull
  public final BankNearObjectsBinding fragmentMapBranchMap;

  private FragmentMapBranchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BankNearObjectsBinding fragmentMapBranchMap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentMapBranchMap = fragmentMapBranchMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params only; when attachToParent is true it must be non-null, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentMapBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBranchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_map_branch_map;
      View fragmentMapBranchMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapBranchMap == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      BankNearObjectsBinding binding_fragmentMapBranchMap = BankNearObjectsBinding.bind(fragmentMapBranchMap);

      return new FragmentMapBranchBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_fragmentMapBranchMap);
    }
    // For example, a tree lacking app_bar_layout stops at the first check, so the message names
    // id/app_bar_layout even if the map view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
