/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up.
 * inflate builds R.layout.item_referral_acts, and bind wraps the root, exposing it both through
 * getRoot and as itemReferralActs.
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

public final class ItemReferralActsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final TextView itemReferralActs;

  private ItemReferralActsBinding(@NonNull TextView rootView, @NonNull TextView itemReferralActs) {
    this.rootView = rootView;
    this.itemReferralActs = itemReferralActs;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralActsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralActsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referral_acts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null root with a NullPointerException naming rootView, then casts it to TextView,
   * which throws ClassCastException for any other view type; no id lookup is done.
   */
  @NonNull
  public static ItemReferralActsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemReferralActs = (TextView) rootView;

    return new ItemReferralActsBinding((TextView) rootView, itemReferralActs);
  }
}
