/*
 * Holds references to the fragment_referral_leader views: a RecyclerView list, progress and retry
 * widgets and an appcompat Toolbar inside a CoordinatorLayout. bind resolves each child by id, the
 * private constructor stores them, and the inflate overloads only create the view tree before
 * calling bind.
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

public final class FragmentReferralLeaderBinding implements ViewBinding {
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

    private FragmentReferralLeaderBinding(@NonNull CoordinatorLayout rootView,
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
    public static FragmentReferralLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralLeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_referral_leader, parent, false);
        // Attaching is done here instead of by the inflater, since attachToRoot is always false
        // above; a null parent with attachToParent true fails on addView.
        if (attachToParent) {
      parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
    public static FragmentReferralLeaderBinding bind(@NonNull View rootView) {
        int id;
    // Each lookup writes its id first; on a null result the break leaves the labeled block with id
    // pointing at the missing view, and the constructor call is skipped.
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

      return new FragmentReferralLeaderBinding((CoordinatorLayout) rootView, list, progress, retry,
          toolbar);
    }
    // Example: with list present but progress absent, id equals R.id.progress here and the
    // exception message names that resource, such as package:id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
