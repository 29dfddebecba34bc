/*
 * Wraps a layout whose only view is a TextView. That one view is exposed both as the root and as
 * itemReferralActsTitle, so callers get the same typed handle whether they inflate a new view or
 * bind an existing one.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class ItemReferralActsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemReferralActsTitle;

  private ItemReferralActsTitleBinding(@NonNull TextView rootView,
      @NonNull TextView itemReferralActsTitle) {
    this.rootView = rootView;
    this.itemReferralActsTitle = itemReferralActsTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralActsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralActsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. The parent is still passed so the root gets layout
    // params from it. If attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_referral_acts_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralActsTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title itself, so this cast throws ClassCastException if the layout's root is
    // not a TextView.
    TextView itemReferralActsTitle = (TextView) rootView;

    return new ItemReferralActsTitleBinding((TextView) rootView, itemReferralActsTitle);
  }
}
