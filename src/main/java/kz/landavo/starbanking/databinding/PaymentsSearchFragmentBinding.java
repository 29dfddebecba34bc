/*
 * Binds the payments_search_fragment layout: a CoordinatorLayout root with a cancel button, a
 * result list, a progress view, a retry view and a search field. The inflate overloads produce the
 * view tree and pass it to bind. bind looks up the five children in a fixed order and fails on the
 * first one that is missing. Fields are final and set once, so a binding stays tied to the tree it
 * was built from.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class PaymentsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final AppCompatEditText search;

  private PaymentsSearchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button cancel,
      @NonNull RecyclerView list, @NonNull ProgressView progress, @NonNull RetryView retry,
      @NonNull AppCompatEditText search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.progress = progress;
    this.retry = retry;
    this.search = search;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to get layout params; false keeps the inflater from attaching. The branch
    // below attaches instead when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSearchFragmentBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the throw after the block can name the
    // first view not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported, starting with cancel.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the inflated root is another
      // type; it is checked only after all children are found.
      return new PaymentsSearchFragmentBinding((CoordinatorLayout) rootView, cancel, list, progress,
          retry, search);
    }
    // Reached only through a break. For example, if list exists but progress does not, id equals
    // R.id.progress here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
