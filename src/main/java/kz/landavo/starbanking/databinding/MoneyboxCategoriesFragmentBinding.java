/*
 * Binds a layout with a CoordinatorLayout root and three required children: a FullProgressView, a
 * RecyclerView and a NestedScrollView. Both inflate overloads end in bind. bind returns an object
 * only when all three ids resolve, and otherwise throws, naming the first one missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class MoneyboxCategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FullProgressView fullProgressDialog;

  @NonNull
  public final RecyclerView moneyboxCategoriesRecyclerView;

  @NonNull
  public final NestedScrollView scroll;

  private MoneyboxCategoriesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FullProgressView fullProgressDialog,
      @NonNull RecyclerView moneyboxCategoriesRecyclerView, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.fullProgressDialog = fullProgressDialog;
    this.moneyboxCategoriesRecyclerView = moneyboxCategoriesRecyclerView;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is attached below so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.moneybox_categories_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxCategoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run full_progress_dialog, moneybox_categories_recycler_view, then scroll. If only
    // scroll is missing, the first two succeed and the third break leaves id at R.id.scroll for
    // the message.
    missingId: {
      id = R.id.full_progress_dialog;
      FullProgressView fullProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressDialog == null) {
        break missingId;
      }

      id = R.id.moneybox_categories_recycler_view;
      RecyclerView moneyboxCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after all three children were found.
      return new MoneyboxCategoriesFragmentBinding((CoordinatorLayout) rootView,
          fullProgressDialog, moneyboxCategoriesRecyclerView, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
