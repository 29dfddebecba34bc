/*
 * Binds the fragment_referral_result_ layout, whose root is a RelativeLayout holding a CardView,
 * an AppCompatButton and an AppCompatTextView. The inflate overloads create the tree and defer to
 * bind, which resolves the three children in order and hands them to the private constructor;
 * getRoot returns the RelativeLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentReferralResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView referralResultFragment;

    @NonNull
    public final AppCompatButton referralResultFragmentClose;

    @NonNull
    public final AppCompatTextView referralResultFragmentResult;

    private FragmentReferralResultBinding(@NonNull RelativeLayout rootView,
        @NonNull CardView referralResultFragment,
        @NonNull AppCompatButton referralResultFragmentClose,
        @NonNull AppCompatTextView referralResultFragmentResult) {
      this.rootView = rootView;
      this.referralResultFragment = referralResultFragment;
      this.referralResultFragmentClose = referralResultFragmentClose;
      this.referralResultFragmentResult = referralResultFragmentResult;
    }

  @Override
    @NonNull
  public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentReferralResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the optional addView below decides attaching; that
        // branch needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_referral_result_, parent, false);
        if (attachToParent) {
      parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
    public static FragmentReferralResultBinding bind(@NonNull View rootView) {
        int id;
    // Each id is stored before its lookup so that, on the first null, the break exits with that id
    // intact and the constructor call below is never reached.
    missingId: {
            id = R.id.referral_result_fragment;
            CardView referralResultFragment = ViewBindings.findChildViewById(rootView, id);
            if (referralResultFragment == null) {
                break missingId;
            }

      id = R.id.referral_result_fragment_close;
      AppCompatButton referralResultFragmentClose = ViewBindings.findChildViewById(rootView, id);
      if (referralResultFragmentClose == null) {
        break missingId;
      }

      id = R.id.referral_result_fragment_result;
      AppCompatTextView referralResultFragmentResult = ViewBindings.findChildViewById(rootView, id);
      if (referralResultFragmentResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentReferralResultBinding((RelativeLayout) rootView, referralResultFragment,
          referralResultFragmentClose, referralResultFragmentResult);
    }
    // Example: if referral_result_fragment_close is absent, the CardView lookup succeeds, id stays
    // at R.id.referral_result_fragment_close, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
