/*
 * Wraps the moneybox history screen's views in typed fields, so callers don't repeat ID lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up the app
 * bar, the statements scroll container, the swipe-refresh layout and the toolbar in that order,
 * then returns one instance holding all of them. A missing view stops binding with a
 * NullPointerException that names its resource, so a returned binding always has every field set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;

public final class MoneyboxHistoryFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; typed as CoordinatorLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView statementsContainer;

  @NonNull
  public final SwipeRefreshLayout statementsSwipe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, after every argument has been found non-null.
   */
  private MoneyboxHistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull NestedScrollView statementsContainer,
      @NonNull SwipeRefreshLayout statementsSwipe, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.statementsContainer = statementsContainer;
    this.statementsSwipe = statementsSwipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no parent to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent, while the parent still supplies layout params. Attaching is
    // then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moneybox_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.statements_container;
      NestedScrollView statementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementsContainer == null) {
        break missingId;
      }

      id = R.id.statements_swipe;
      SwipeRefreshLayout statementsSwipe = ViewBindings.findChildViewById(rootView, id);
      if (statementsSwipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout; this can
      // only happen after all four lookups have succeeded.
      return new MoneyboxHistoryFragmentBinding((CoordinatorLayout) rootView, appBar,
          statementsContainer, statementsSwipe, toolbar);
    }
    // Converts the numeric ID that the failed lookup left in id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
