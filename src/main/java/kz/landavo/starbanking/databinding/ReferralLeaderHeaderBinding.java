/*
 * Binds the referral_leader_header layout, a LinearLayout root with one required amount TextView.
 * With only one child to find, bind checks it directly instead of using a labeled block, and
 * throws a NullPointerException naming the ID if the view is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ReferralLeaderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referralLeaderHeaderAmount;

  private ReferralLeaderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView referralLeaderHeaderAmount) {
    this.rootView = rootView;
    this.referralLeaderHeaderAmount = referralLeaderHeaderAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralLeaderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralLeaderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the header's root view and not the parent.
    View root = inflater.inflate(R.layout.referral_leader_header, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralLeaderHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.referral_leader_header_amount;
    // The assignment to a TextView-typed local throws ClassCastException if the view with this ID
    // is not a TextView.
    TextView referralLeaderHeaderAmount = ViewBindings.findChildViewById(rootView, id);
    if (referralLeaderHeaderAmount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout.
    return new ReferralLeaderHeaderBinding((LinearLayout) rootView, referralLeaderHeaderAmount);
  }
}
