/*
 * Binds the referral_leader_item layout: a RelativeLayout root holding an amount text, a cup
 * image, an icon and a title. The icon is a text view, not an image. bind looks each one up by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. Both
 * inflate overloads end in bind, so every binding returned has all four views set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ReferralLeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView referralLeaderItemAmount;

  @NonNull
  public final AppCompatImageView referralLeaderItemCup;

  @NonNull
  public final AppCompatTextView referralLeaderItemIcon;

  @NonNull
  public final AppCompatTextView referralLeaderItemTitle;

  /**
   * Only bind calls this, after all four lookups returned non-null views.
   */
  private ReferralLeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView referralLeaderItemAmount,
      @NonNull AppCompatImageView referralLeaderItemCup,
      @NonNull AppCompatTextView referralLeaderItemIcon,
      @NonNull AppCompatTextView referralLeaderItemTitle) {
    this.rootView = rootView;
    this.referralLeaderItemAmount = referralLeaderItemAmount;
    this.referralLeaderItemCup = referralLeaderItemCup;
    this.referralLeaderItemIcon = referralLeaderItemIcon;
    this.referralLeaderItemTitle = referralLeaderItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralLeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root instead of the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.referral_leader_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralLeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // On any failed lookup, control breaks to the shared error code below with id naming the
    // failing view.
    missingId: {
      id = R.id.referral_leader_item_amount;
      AppCompatTextView referralLeaderItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (referralLeaderItemAmount == null) {
        break missingId;
      }

      // Order matters only for reporting: if amount and cup are both missing, amount is named
      // because it is checked first.
      id = R.id.referral_leader_item_cup;
      AppCompatImageView referralLeaderItemCup = ViewBindings.findChildViewById(rootView, id);
      if (referralLeaderItemCup == null) {
        break missingId;
      }

      // Bound as a text view. If the layout element with this ID became another view type, the
      // typed assignment would throw ClassCastException instead of returning null.
      id = R.id.referral_leader_item_icon;
      AppCompatTextView referralLeaderItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (referralLeaderItemIcon == null) {
        break missingId;
      }

      id = R.id.referral_leader_item_title;
      AppCompatTextView referralLeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralLeaderItemTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ReferralLeaderItemBinding((RelativeLayout) rootView, referralLeaderItemAmount,
          referralLeaderItemCup, referralLeaderItemIcon, referralLeaderItemTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
