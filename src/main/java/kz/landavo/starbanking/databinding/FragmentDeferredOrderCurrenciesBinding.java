/*
 * Turns the fragment_deferred_order_currencies layout into an object with typed fields for its
 * list, progress and toolbar views. Either inflate overload builds the tree and passes it to bind,
 * which finds each child by id and throws if one is absent.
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
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class FragmentDeferredOrderCurrenciesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final BaseToolbar vtoolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked as non-null.
   */
  private FragmentDeferredOrderCurrenciesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressView progress, @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeferredOrderCurrenciesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeferredOrderCurrenciesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters, and attaching happens
    // below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_deferred_order_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeferredOrderCurrenciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the absent child. For
    // example, if list and progress exist but vtoolbar does not, the message names vtoolbar.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentDeferredOrderCurrenciesBinding((CoordinatorLayout) rootView, list,
          progress, vtoolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
