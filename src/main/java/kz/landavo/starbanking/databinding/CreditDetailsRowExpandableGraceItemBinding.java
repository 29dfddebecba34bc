/*
 * Binds the expandable grace row layout to eleven public view fields, one of which is the
 * LinearLayout root itself. The two inflate overloads create the layout detached, add it to parent
 * only on request, and hand the root to bind. bind looks up the other ten views by id in a fixed
 * order and stops at the first missing one to throw a NullPointerException with its resource name.
 * It takes creditDetailsRowItem from the root instead of by lookup, and builds the binding only
 * when every lookup succeeds.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CreditDetailsRowExpandableGraceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView creditDetailsExpandableGraceTitle;

  @NonNull
  public final AppCompatTextView creditDetailsExpandableGraceValue;

  @NonNull
  public final AppCompatImageView creditDetailsExpandableIcon;

  @NonNull
  public final LinearLayout creditDetailsRowItem;

  @NonNull
  public final AppCompatTextView graceDetailsCommission;

  @NonNull
  public final LinearLayout graceDetailsContainer;

  @NonNull
  public final AppCompatTextView graceDetailsCredit;

  @NonNull
  public final AppCompatTextView graceDetailsFine;

  @NonNull
  public final AppCompatTextView graceDetailsOverDebtAmount;

  @NonNull
  public final AppCompatTextView graceDetailsPercent;

  @NonNull
  public final LinearLayout totalDebtContainer;

  private CreditDetailsRowExpandableGraceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView creditDetailsExpandableGraceTitle,
      @NonNull AppCompatTextView creditDetailsExpandableGraceValue,
      @NonNull AppCompatImageView creditDetailsExpandableIcon,
      @NonNull LinearLayout creditDetailsRowItem,
      @NonNull AppCompatTextView graceDetailsCommission,
      @NonNull LinearLayout graceDetailsContainer, @NonNull AppCompatTextView graceDetailsCredit,
      @NonNull AppCompatTextView graceDetailsFine,
      @NonNull AppCompatTextView graceDetailsOverDebtAmount,
      @NonNull AppCompatTextView graceDetailsPercent,
      @NonNull LinearLayout totalDebtContainer) {
    this.rootView = rootView;
    this.creditDetailsExpandableGraceTitle = creditDetailsExpandableGraceTitle;
    this.creditDetailsExpandableGraceValue = creditDetailsExpandableGraceValue;
    this.creditDetailsExpandableIcon = creditDetailsExpandableIcon;
    this.creditDetailsRowItem = creditDetailsRowItem;
    this.graceDetailsCommission = graceDetailsCommission;
    this.graceDetailsContainer = graceDetailsContainer;
    this.graceDetailsCredit = graceDetailsCredit;
    this.graceDetailsFine = graceDetailsFine;
    this.graceDetailsOverDebtAmount = graceDetailsOverDebtAmount;
    this.graceDetailsPercent = graceDetailsPercent;
    this.totalDebtContainer = totalDebtContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditDetailsRowExpandableGraceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDetailsRowExpandableGraceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent only supplying layout params here. attachToParent true
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.credit_details_row_expandable_grace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditDetailsRowExpandableGraceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first three lookups run before the root cast, so a missing title, value or icon is
      // reported even if the root is not a LinearLayout.
      id = R.id.credit_details_expandable_grace_title;
      AppCompatTextView creditDetailsExpandableGraceTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsExpandableGraceTitle == null) {
        break missingId;
      }

      id = R.id.credit_details_expandable_grace_value;
      AppCompatTextView creditDetailsExpandableGraceValue = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsExpandableGraceValue == null) {
        break missingId;
      }

      id = R.id.credit_details_expandable_icon;
      AppCompatImageView creditDetailsExpandableIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsExpandableIcon == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the first three lookups
      // have passed and before any grace detail view is checked.
      LinearLayout creditDetailsRowItem = (LinearLayout) rootView;

      id = R.id.grace_details_commission;
      AppCompatTextView graceDetailsCommission = ViewBindings.findChildViewById(rootView, id);
      if (graceDetailsCommission == null) {
        break missingId;
      }

      id = R.id.grace_details_container;
      LinearLayout graceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (graceDetailsContainer == null) {
        break missingId;
      }

      id = R.id.grace_details_credit;
      AppCompatTextView graceDetailsCredit = ViewBindings.findChildViewById(rootView, id);
      if (graceDetailsCredit == null) {
        break missingId;
      }

      id = R.id.grace_details_fine;
      AppCompatTextView graceDetailsFine = ViewBindings.findChildViewById(rootView, id);
      if (graceDetailsFine == null) {
        break missingId;
      }

      id = R.id.grace_details_over_debt_amount;
      AppCompatTextView graceDetailsOverDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (graceDetailsOverDebtAmount == null) {
        break missingId;
      }

      id = R.id.grace_details_percent;
      AppCompatTextView graceDetailsPercent = ViewBindings.findChildViewById(rootView, id);
      if (graceDetailsPercent == null) {
        break missingId;
      }

      // Last check. For example, a layout lacking only total_debt_container passes all nine
      // earlier lookups and then fails here with that id's name in the message.
      id = R.id.total_debt_container;
      LinearLayout totalDebtContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalDebtContainer == null) {
        break missingId;
      }

      return new CreditDetailsRowExpandableGraceItemBinding((LinearLayout) rootView,
          creditDetailsExpandableGraceTitle, creditDetailsExpandableGraceValue,
          creditDetailsExpandableIcon, creditDetailsRowItem, graceDetailsCommission,
          graceDetailsContainer, graceDetailsCredit, graceDetailsFine, graceDetailsOverDebtAmount,
          graceDetailsPercent, totalDebtContainer);
    }
    // id still holds the id whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
