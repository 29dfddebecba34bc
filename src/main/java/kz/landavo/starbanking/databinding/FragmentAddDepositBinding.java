/*
 * Wraps an inflated fragment_add_deposit layout, holding its CoordinatorLayout root, a
 * RecyclerView, the app bar and a ProgressView in final fields. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each child id in order, throws with the first
 * missing id's resource name, and otherwise passes the views to the private constructor.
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
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class FragmentAddDepositBinding implements ViewBinding {
  /**
   * Holds the view bind received, after the cast to CoordinatorLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addDepositRecyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressView progress;

  private FragmentAddDepositBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addDepositRecyclerView, @NonNull AppBarLayout appBarLayout,
      @NonNull ProgressView progress) {
    this.rootView = rootView;
    this.addDepositRecyclerView = addDepositRecyclerView;
    this.appBarLayout = appBarLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and false, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attachToRoot stays false so
    // bind gets the inflated root itself; a true attachToParent then needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_add_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that, on a null result, the break carries the exact
    // failing id to the exception; a missing app_bar_layout is reported even if progress is also
    // absent, because progress is never reached.
    missingId: {
      id = R.id.add_deposit_recycler_view;
      RecyclerView addDepositRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addDepositRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All three views were found; the root cast throws ClassCastException if the layout's top
      // view is not a CoordinatorLayout.
      return new FragmentAddDepositBinding((CoordinatorLayout) rootView, addDepositRecyclerView,
          appBarLayout, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so the fields are all non-null whenever a
    // binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
