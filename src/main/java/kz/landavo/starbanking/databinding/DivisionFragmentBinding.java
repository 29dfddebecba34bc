/*
 * Binds the division_fragment layout, a CoordinatorLayout root holding a list, a progress view, a
 * retry view and a toolbar, to typed public fields. Callers either inflate the layout through an
 * inflate overload or pass an already inflated view to bind. Both paths end in bind, which finds
 * each child by id and throws on the first one it cannot find.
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
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

/**
 * Every field is final and set only by the private constructor, which only bind calls after all
 * four lookups succeed. A built instance therefore never holds a null view.
 */
public final class DivisionFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView divisionFragmentList;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final Toolbar toolbar;

  private DivisionFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView divisionFragmentList, @NonNull ProgressView progress,
      @NonNull RetryView retry, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divisionFragmentList = divisionFragmentList;
    this.progress = progress;
    this.retry = retry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivisionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the inflated layout itself.
    // Passing true would make LayoutInflater.inflate return the parent, and bind would then search
    // the wrong view. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.division_fragment, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException. The
    // one-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivisionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent id is reported. For example, with both
      // progress and toolbar missing, id stops at R.id.progress and the error names progress.
      id = R.id.division_fragment_list;
      RecyclerView divisionFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (divisionFragmentList == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CoordinatorLayout.
      return new DivisionFragmentBinding((CoordinatorLayout) rootView, divisionFragmentList,
          progress, retry, toolbar);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // shows the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
