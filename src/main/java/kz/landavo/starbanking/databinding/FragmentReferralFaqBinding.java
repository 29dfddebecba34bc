/*
 * Binds the fragment_referral_faq layout to typed fields so callers reach its views without
 * repeated id lookups. Both inflate overloads end in bind, which finds each required child, then
 * the private constructor stores them and getRoot returns the CoordinatorLayout root. The faqView
 * child is wrapped in its own CashbackHelpViewBinding rather than kept as a bare view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class FragmentReferralFaqBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CashbackHelpViewBinding faqView;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final RetryView retry;

    @NonNull
    public final BaseToolbar vtoolbar;

    private FragmentReferralFaqBinding(@NonNull CoordinatorLayout rootView,
        @NonNull CashbackHelpViewBinding faqView, @NonNull ProgressView progress,
        @NonNull RetryView retry, @NonNull BaseToolbar vtoolbar) {
      this.rootView = rootView;
      this.faqView = faqView;
      this.progress = progress;
      this.retry = retry;
      this.vtoolbar = vtoolbar;
    }

  @Override
    @NonNull
  public CoordinatorLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentReferralFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand afterwards; if attachToParent is
        // true while parent is null, parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_referral_faq, parent, false);
        if (attachToParent) {
      parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
    public static FragmentReferralFaqBinding bind(@NonNull View rootView) {
        int id;
    // id is set before every lookup, so a null result that breaks out of this block leaves id
    // naming the first missing view, which the code after the block reports.
    missingId: {
            id = R.id.faqView;
    View faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }
      // If this nested bind throws, the progress, retry and vtoolbar lookups never run.
      CashbackHelpViewBinding binding_faqView = CashbackHelpViewBinding.bind(faqView);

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

      id = R.id.vtoolbar;
    BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      return new FragmentReferralFaqBinding((CoordinatorLayout) rootView, binding_faqView,
          progress, retry, vtoolbar);
    }
    // Example: a layout lacking retry leaves id at R.id.retry, and the message ends in its
    // resource name, such as package:id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
