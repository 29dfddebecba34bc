/*
 * Gives typed access to the expired-cashbacks bottom sheet layout. inflate builds the view tree,
 * and bind finds the cashback list and the toolbar by id, then stores them with the root. The root
 * must be a CoordinatorLayout. That same view also serves as statementDetailsContent, so that
 * field and getRoot return one object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ExpiredCashbacksBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView expiredCashbackList;

  @NonNull
  public final CoordinatorLayout statementDetailsContent;

  @NonNull
  public final Toolbar statementDetailsToolbar;

  private ExpiredCashbacksBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView expiredCashbackList,
      @NonNull CoordinatorLayout statementDetailsContent,
      @NonNull Toolbar statementDetailsToolbar) {
    this.rootView = rootView;
    this.expiredCashbackList = expiredCashbackList;
    this.statementDetailsContent = statementDetailsContent;
    this.statementDetailsToolbar = statementDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredCashbacksBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params derived from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiredCashbacksBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the right layout
    // params without adding the view. The add happens below only when asked, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.expired_cashbacks_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredCashbacksBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.expired_cashback_list;
      // findChildViewById returns null when no view under the root has the id, which sends control
      // to the error path after the block.
      RecyclerView expiredCashbackList = ViewBindings.findChildViewById(rootView, id);
      if (expiredCashbackList == null) {
        break missingId;
      }

      // The cast runs before the toolbar lookup, so a root of another type throws
      // ClassCastException even when every child exists.
      CoordinatorLayout statementDetailsContent = (CoordinatorLayout) rootView;

      id = R.id.statement_details_toolbar;
      Toolbar statementDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (statementDetailsToolbar == null) {
        break missingId;
      }

      return new ExpiredCashbacksBottomSheetBinding((CoordinatorLayout) rootView,
          expiredCashbackList, statementDetailsContent, statementDetailsToolbar);
    }
    // This is reached only through a break. getResourceName turns the first missing id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
