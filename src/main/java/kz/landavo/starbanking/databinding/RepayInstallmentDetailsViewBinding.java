/*
 * Binds the repay_installment_details_view layout to fourteen typed child references: four
 * LinearLayout containers and ten AppCompatTextView fields. The root is a custom
 * RepayInstallmentDetailsView, so bind accepts only a root of that type. Both inflate overloads
 * end in bind. bind looks up every child in a fixed order, throws on the first missing id, and
 * otherwise passes all fourteen to the private constructor. Because bind is the only caller of
 * that constructor and calls it only after every lookup succeeded, each public field is non-null
 * for as long as the binding exists.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.actions.installment.deatils.RepayInstallmentDetailsView;

public final class RepayInstallmentDetailsViewBinding implements ViewBinding {
  /**
   * Kept as the custom view type, so getRoot hands callers a RepayInstallmentDetailsView with no
   * cast at the call site.
   */
  @NonNull
  private final RepayInstallmentDetailsView rootView;

  /**
   * The fields follow alphabetical name order, which is also the order of the constructor
   * parameters and of the lookups in bind. Adding or removing a child means changing the field
   * list, the constructor and bind together.
   */
  @NonNull
  public final LinearLayout debtInstallmentContainer;

  @NonNull
  public final AppCompatTextView installmentHistoriesCount;

  @NonNull
  public final AppCompatTextView repayCreditLineCmsAmount;

  @NonNull
  public final AppCompatTextView repayCreditLineMinAmount;

  @NonNull
  public final AppCompatTextView repayCreditLinePayAmount;

  @NonNull
  public final AppCompatTextView repayCreditLinePrcAmount;

  @NonNull
  public final AppCompatTextView repayFineAmount;

  @NonNull
  public final AppCompatTextView repayInstallmentCmsAmount;

  @NonNull
  public final LinearLayout repayInstallmentDetails;

  @NonNull
  public final LinearLayout repayInstallmentExpireContainer;

  @NonNull
  public final LinearLayout repayInstallmentHistoriesContainer;

  @NonNull
  public final AppCompatTextView repayInstallmentMinAmount;

  @NonNull
  public final AppCompatTextView repayInstallmentPayAmount;

  @NonNull
  public final AppCompatTextView repayOverDebtAmount;

  /**
   * Fourteen positional parameters, ten of them AppCompatTextView. If two text views were swapped
   * in the call from bind, the code would still compile but would attach the wrong view to a
   * field.
   */
  private RepayInstallmentDetailsViewBinding(@NonNull RepayInstallmentDetailsView rootView,
      @NonNull LinearLayout debtInstallmentContainer,
      @NonNull AppCompatTextView installmentHistoriesCount,
      @NonNull AppCompatTextView repayCreditLineCmsAmount,
      @NonNull AppCompatTextView repayCreditLineMinAmount,
      @NonNull AppCompatTextView repayCreditLinePayAmount,
      @NonNull AppCompatTextView repayCreditLinePrcAmount,
      @NonNull AppCompatTextView repayFineAmount,
      @NonNull AppCompatTextView repayInstallmentCmsAmount,
      @NonNull LinearLayout repayInstallmentDetails,
      @NonNull LinearLayout repayInstallmentExpireContainer,
      @NonNull LinearLayout repayInstallmentHistoriesContainer,
      @NonNull AppCompatTextView repayInstallmentMinAmount,
      @NonNull AppCompatTextView repayInstallmentPayAmount,
      @NonNull AppCompatTextView repayOverDebtAmount) {
    this.rootView = rootView;
    this.debtInstallmentContainer = debtInstallmentContainer;
    this.installmentHistoriesCount = installmentHistoriesCount;
    this.repayCreditLineCmsAmount = repayCreditLineCmsAmount;
    this.repayCreditLineMinAmount = repayCreditLineMinAmount;
    this.repayCreditLinePayAmount = repayCreditLinePayAmount;
    this.repayCreditLinePrcAmount = repayCreditLinePrcAmount;
    this.repayFineAmount = repayFineAmount;
    this.repayInstallmentCmsAmount = repayInstallmentCmsAmount;
    this.repayInstallmentDetails = repayInstallmentDetails;
    this.repayInstallmentExpireContainer = repayInstallmentExpireContainer;
    this.repayInstallmentHistoriesContainer = repayInstallmentHistoriesContainer;
    this.repayInstallmentMinAmount = repayInstallmentMinAmount;
    this.repayInstallmentPayAmount = repayInstallmentPayAmount;
    this.repayOverDebtAmount = repayOverDebtAmount;
  }

  @Override
  @NonNull
  public RepayInstallmentDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayInstallmentDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element do not become layout parameters, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayInstallmentDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which the cast in bind
    // relies on. parent only decides which kind of layout parameters the root gets.
    View root = inflater.inflate(R.layout.repay_installment_details_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayInstallmentDetailsViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Fourteen lookups follow, each leaving the block on null. For example, with both
      // repay_fine_amount and repay_over_debt_amount missing, the exception names
      // repay_fine_amount because it is checked first.
      id = R.id.debt_installment_container;
      // findChildViewById searches below rootView, so a container only has to exist somewhere in
      // the tree, not as a direct child of the root.
      LinearLayout debtInstallmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (debtInstallmentContainer == null) {
        break missingId;
      }

      id = R.id.installment_histories_count;
      AppCompatTextView installmentHistoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (installmentHistoriesCount == null) {
        break missingId;
      }

      id = R.id.repay_credit_line_cms_amount;
      AppCompatTextView repayCreditLineCmsAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayCreditLineCmsAmount == null) {
        break missingId;
      }

      id = R.id.repay_credit_line_min_amount;
      AppCompatTextView repayCreditLineMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayCreditLineMinAmount == null) {
        break missingId;
      }

      id = R.id.repay_credit_line_pay_amount;
      AppCompatTextView repayCreditLinePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayCreditLinePayAmount == null) {
        break missingId;
      }

      id = R.id.repay_credit_line_prc_amount;
      AppCompatTextView repayCreditLinePrcAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayCreditLinePrcAmount == null) {
        break missingId;
      }

      id = R.id.repay_fine_amount;
      AppCompatTextView repayFineAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayFineAmount == null) {
        break missingId;
      }

      id = R.id.repay_installment_cms_amount;
      AppCompatTextView repayInstallmentCmsAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentCmsAmount == null) {
        break missingId;
      }

      id = R.id.repay_installment_details;
      LinearLayout repayInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.repay_installment_expire_container;
      LinearLayout repayInstallmentExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentExpireContainer == null) {
        break missingId;
      }

      id = R.id.repay_installment_histories_container;
      LinearLayout repayInstallmentHistoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentHistoriesContainer == null) {
        break missingId;
      }

      id = R.id.repay_installment_min_amount;
      AppCompatTextView repayInstallmentMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentMinAmount == null) {
        break missingId;
      }

      id = R.id.repay_installment_pay_amount;
      AppCompatTextView repayInstallmentPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayInstallmentPayAmount == null) {
        break missingId;
      }

      id = R.id.repay_over_debt_amount;
      AppCompatTextView repayOverDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayOverDebtAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a RepayInstallmentDetailsView. The arguments must stay in
      // the constructor's parameter order, since several neighbouring parameters share a type.
      return new RepayInstallmentDetailsViewBinding((RepayInstallmentDetailsView) rootView,
          debtInstallmentContainer, installmentHistoriesCount, repayCreditLineCmsAmount,
          repayCreditLineMinAmount, repayCreditLinePayAmount, repayCreditLinePrcAmount,
          repayFineAmount, repayInstallmentCmsAmount, repayInstallmentDetails,
          repayInstallmentExpireContainer, repayInstallmentHistoriesContainer,
          repayInstallmentMinAmount, repayInstallmentPayAmount, repayOverDebtAmount);
    }
    // Only reached through a break, so id holds the failed lookup, and getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
