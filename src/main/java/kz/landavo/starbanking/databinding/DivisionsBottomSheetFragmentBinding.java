/*
 * Binds the divisions_bottom_sheet_fragment layout, a CoordinatorLayout holding a list, an
 * empty-state view, a progress view and a retry view, to typed fields. inflate builds the view
 * tree and passes its root to bind; bind may also be called directly on an existing view. bind
 * checks the four children by id in order and throws on the first absent one. It then exposes the
 * root twice: once through getRoot() and once as the public root field.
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

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class DivisionsBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView divisionBottomSheetList;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  /**
   * The same CoordinatorLayout object that getRoot() returns; bind fills both from one cast of
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout root;

  private DivisionsBottomSheetFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView divisionBottomSheetList, @NonNull EmptyStateView emptyState,
      @NonNull ProgressView progress, @NonNull RetryView retry, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.divisionBottomSheetList = divisionBottomSheetList;
    this.emptyState = emptyState;
    this.progress = progress;
    this.retry = retry;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivisionsBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivisionsBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the inflated layout rather than the parent. That view is
    // the one bind must search; the parent, if any, only lends its layout params.
    View root = inflater.inflate(R.layout.divisions_bottom_sheet_fragment, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivisionsBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error report. With the list present but emptyState and retry absent,
      // id ends at R.id.empty_state, and only that name reaches the exception.
      id = R.id.division_bottom_sheet_list;
      RecyclerView divisionBottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (divisionBottomSheetList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // No lookup is needed because the root is the layout's top view. The cast throws
      // ClassCastException if rootView is some other type.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new DivisionsBottomSheetFragmentBinding((CoordinatorLayout) rootView,
          divisionBottomSheetList, emptyState, progress, retry, root);
    }
    // Reached only through a break. The resource name of the last id tried is placed into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
