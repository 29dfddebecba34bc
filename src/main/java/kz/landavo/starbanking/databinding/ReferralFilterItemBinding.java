/*
 * Binds the referral_filter_item layout: a RelativeLayout root with a check image and a title
 * text. Each inflate call passes through bind, which throws a NullPointerException naming the
 * first of the two IDs it cannot find.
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

public final class ReferralFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView referralFilterItemCheck;

  @NonNull
  public final AppCompatTextView referralFilterItemTitle;

  /**
   * Called only from bind after both lookups succeed, so both public fields are non-null.
   */
  private ReferralFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView referralFilterItemCheck,
      @NonNull AppCompatTextView referralFilterItemTitle) {
    this.rootView = rootView;
    this.referralFilterItemCheck = referralFilterItemCheck;
    this.referralFilterItemTitle = referralFilterItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. Adding it to parent happens
    // separately below.
    View root = inflater.inflate(R.layout.referral_filter_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralFilterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The check view is looked up before the title, so when both are missing, the check ID is
      // the one reported.
      id = R.id.referral_filter_item_check;
      AppCompatImageView referralFilterItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (referralFilterItemCheck == null) {
        break missingId;
      }

      id = R.id.referral_filter_item_title;
      AppCompatTextView referralFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralFilterItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ReferralFilterItemBinding((RelativeLayout) rootView, referralFilterItemCheck,
          referralFilterItemTitle);
    }
    // id still holds the ID of the failed lookup, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
