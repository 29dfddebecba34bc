/*
 * Binds the payments_provider_fragment layout, whose root is a CoordinatorLayout, to typed
 * references for its list, progress, retry and toolbar views. inflate creates the tree and
 * forwards its root to bind. bind finds all four children by id in that order and stops at the
 * first one absent, so a returned binding has every field set.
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

public final class PaymentsProviderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final Toolbar toolbar;

  private PaymentsProviderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressView progress, @NonNull RetryView retry,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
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
  public static PaymentsProviderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent, so there are no parent layout params and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsProviderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment's root rather than the parent. When
    // attachToParent is true, the root is added by addView afterwards.
    View root = inflater.inflate(R.layout.payments_provider_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsProviderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is list, progress, retry, toolbar. id is set before each search, so after a
    // break it names the first of these that is missing.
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

      // The root must be a CoordinatorLayout for this cast to succeed. Otherwise
      // ClassCastException is thrown after all four lookups have passed.
      return new PaymentsProviderFragmentBinding((CoordinatorLayout) rootView, list, progress,
          retry, toolbar);
    }
    // Turns the failing id into its package:type/name form for the exception message, for example
    // one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
