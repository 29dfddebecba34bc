/*
 * Binds the partners_item row layout, a RelativeLayout with an IconView, title, subtitle, period
 * and cashback texts, and a DividerView. inflate produces the view tree from the layout and passes
 * it to bind. bind fetches the six children by ID one after another and constructs the holder only
 * when all of them are found. Callers fill the public fields, and getRoot gives back the
 * RelativeLayout to place in a container.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

@SuppressWarnings("all")
public final class PartnersItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; every public field refers to a view inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView partnerCashback;

  @NonNull
  public final DividerView partnerDivider;

  @NonNull
  public final IconView partnerIcon;

  @NonNull
  public final AppCompatTextView partnerPeriod;

  @NonNull
  public final AppCompatTextView partnerSubtitle;

  @NonNull
  public final AppCompatTextView partnerTitle;

  private PartnersItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView partnerCashback, @NonNull DividerView partnerDivider,
      @NonNull IconView partnerIcon, @NonNull AppCompatTextView partnerPeriod,
      @NonNull AppCompatTextView partnerSubtitle, @NonNull AppCompatTextView partnerTitle) {
    this.rootView = rootView;
    this.partnerCashback = partnerCashback;
    this.partnerDivider = partnerDivider;
    this.partnerIcon = partnerIcon;
    this.partnerPeriod = partnerPeriod;
    this.partnerSubtitle = partnerSubtitle;
    this.partnerTitle = partnerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params matching the parent while leaving it
    // detached. The attach step below calls addView only when asked, and it fails on a null
    // parent.
    View root = inflater.inflate(R.layout.partners_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, cashback first and title last. The first null exits the block
    // with id still holding that view's ID.
    missingId: {
      id = R.id.partner_cashback;
      AppCompatTextView partnerCashback = ViewBindings.findChildViewById(rootView, id);
      if (partnerCashback == null) {
        break missingId;
      }

      id = R.id.partner_divider;
      DividerView partnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (partnerDivider == null) {
        break missingId;
      }

      id = R.id.partner_icon;
      IconView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.partner_period;
      AppCompatTextView partnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (partnerPeriod == null) {
        break missingId;
      }

      id = R.id.partner_subtitle;
      AppCompatTextView partnerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerSubtitle == null) {
        break missingId;
      }

      id = R.id.partner_title;
      AppCompatTextView partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new PartnersItemBinding((RelativeLayout) rootView, partnerCashback, partnerDivider,
          partnerIcon, partnerPeriod, partnerSubtitle, partnerTitle);
    }
    // getResourceName gives a readable name such as partner_icon for the message, instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
