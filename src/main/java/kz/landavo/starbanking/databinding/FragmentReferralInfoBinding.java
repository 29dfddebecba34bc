/*
 * Gives typed access to the fragment_referral_info layout: five TextViews and a BaseToolbar under
 * a CoordinatorLayout root. A caller inflates through either inflate overload or calls bind on an
 * already inflated view; both paths resolve every child in bind before the private constructor
 * stores them. No state is kept besides these final references, so one instance matches one
 * inflated view tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;

public final class FragmentReferralInfoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView fragmentReferralInfoActs;

    @NonNull
    public final TextView referralInfoFragmentContacs;

    @NonNull
    public final TextView referralInfoFragmentFaq;

    @NonNull
    public final TextView referralInfoFragmentHow;

    @NonNull
    public final TextView referralInfoFragmentOferta;

    @NonNull
    public final BaseToolbar vtoolbar;

    private FragmentReferralInfoBinding(@NonNull CoordinatorLayout rootView,
        @NonNull TextView fragmentReferralInfoActs, @NonNull TextView referralInfoFragmentContacs,
        @NonNull TextView referralInfoFragmentFaq, @NonNull TextView referralInfoFragmentHow,
        @NonNull TextView referralInfoFragmentOferta, @NonNull BaseToolbar vtoolbar) {
      this.rootView = rootView;
      this.fragmentReferralInfoActs = fragmentReferralInfoActs;
      this.referralInfoFragmentContacs = referralInfoFragmentContacs;
      this.referralInfoFragmentFaq = referralInfoFragmentFaq;
      this.referralInfoFragmentHow = referralInfoFragmentHow;
      this.referralInfoFragmentOferta = referralInfoFragmentOferta;
      this.vtoolbar = vtoolbar;
    }

  @Override
    @NonNull
  public CoordinatorLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below, and a true attachToParent with a null parent throws
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_referral_info, parent, false);
        if (attachToParent) {
      parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
    public static FragmentReferralInfoBinding bind(@NonNull View rootView) {
        int id;
    // Lookups run in declaration order and stop at the first null; the break skips the constructor
    // call, so no binding is ever returned with a missing field.
    missingId: {
            id = R.id.fragment_referral_info_acts;
            TextView fragmentReferralInfoActs = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReferralInfoActs == null) {
                break missingId;
            }

      id = R.id.referral_info_fragment_contacs;
      TextView referralInfoFragmentContacs = ViewBindings.findChildViewById(rootView, id);
      if (referralInfoFragmentContacs == null) {
        break missingId;
      }

      id = R.id.referral_info_fragment_faq;
      TextView referralInfoFragmentFaq = ViewBindings.findChildViewById(rootView, id);
        if (referralInfoFragmentFaq == null) {
      break missingId;
    }

      id = R.id.referral_info_fragment_how;
      TextView referralInfoFragmentHow = ViewBindings.findChildViewById(rootView, id);
      if (referralInfoFragmentHow == null) {
        break missingId;
      }

      id = R.id.referral_info_fragment_oferta;
      TextView referralInfoFragmentOferta = ViewBindings.findChildViewById(rootView, id);
      if (referralInfoFragmentOferta == null) {
        break missingId;
      }

      id = R.id.vtoolbar;
    BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other root type throws ClassCastException
      // on this cast.
      return new FragmentReferralInfoBinding((CoordinatorLayout) rootView,
          fragmentReferralInfoActs, referralInfoFragmentContacs, referralInfoFragmentFaq,
          referralInfoFragmentHow, referralInfoFragmentOferta, vtoolbar);
    }
    // Runs only after a break. If referral_info_fragment_how were absent, the first three lookups
    // succeed, id stays at R.id.referral_info_fragment_how, and its resource name is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
