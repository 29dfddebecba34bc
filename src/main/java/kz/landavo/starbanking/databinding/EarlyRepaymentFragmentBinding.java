/*
 * Binds the early_repayment_fragment layout, exposing sixteen required views under a FrameLayout
 * root. They include amount and commission widgets, an account picker, a Button, a condition
 * checkbox, a switch, several key and value text views, progress and error views, and an included
 * toolbar. Either inflate overload builds the tree and hands its root to bind, which resolves
 * every id in a fixed order and throws on the first one missing. The toolbar is the one entry not
 * stored as a View: bind wraps it in IncludeToolbarBinding, so its children are reached through
 * that nested binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;
import kz.landavo.starbanking.uikit.view.BccTextView;
import kz.landavo.starbanking.uikit.view.HtmlCheckBox;

public final class EarlyRepaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final BccTextView commission;

  @NonNull
  public final AccountsPickerView earlyPaymentAccountsCrPicker;

  @NonNull
  public final Button earlyPaymentButton;

  @NonNull
  public final HtmlCheckBox earlyPaymentConditionCheckBox;

  @NonNull
  public final FullProgressView earlyPaymentProgress;

  /**
   * Typed as a nested binding rather than a View. Its root is the view found under
   * early_payment_toolbar, and the inner views come from IncludeToolbarBinding.
   */
  @NonNull
  public final IncludeToolbarBinding earlyPaymentToolbar;

  @NonNull
  public final TextView fragmentEarlyRepaymentError;

  @NonNull
  public final TextView overPaymentCountDescriptionValue;

  @NonNull
  public final TextView overPaymentPreCountDescriptionKey;

  /**
   * Required like every other field. bind checks presence only, not visibility, so a view declared
   * gone in the layout still counts as found.
   */
  @NonNull
  public final ConstraintLayout preCountDescriptionContainer;

  @NonNull
  public final TextView sumNextPreCountDescriptionKey;

  @NonNull
  public final TextView sumNextPreCountDescriptionValue;

  @NonNull
  public final IgnorableSwitch switchPreCount;

  @NonNull
  public final AppCompatTextView transferP2pAccountCrHolder;

  @NonNull
  public final CardView transferP2pDomesticContainer;

  /**
   * Receives every resolved view plus the toolbar binding; called only from bind once all sixteen
   * lookups have passed.
   */
  private EarlyRepaymentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AmountView amount, @NonNull BccTextView commission,
      @NonNull AccountsPickerView earlyPaymentAccountsCrPicker, @NonNull Button earlyPaymentButton,
      @NonNull HtmlCheckBox earlyPaymentConditionCheckBox,
      @NonNull FullProgressView earlyPaymentProgress,
      @NonNull IncludeToolbarBinding earlyPaymentToolbar,
      @NonNull TextView fragmentEarlyRepaymentError,
      @NonNull TextView overPaymentCountDescriptionValue,
      @NonNull TextView overPaymentPreCountDescriptionKey,
      @NonNull ConstraintLayout preCountDescriptionContainer,
      @NonNull TextView sumNextPreCountDescriptionKey,
      @NonNull TextView sumNextPreCountDescriptionValue, @NonNull IgnorableSwitch switchPreCount,
      @NonNull AppCompatTextView transferP2pAccountCrHolder,
      @NonNull CardView transferP2pDomesticContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.commission = commission;
    this.earlyPaymentAccountsCrPicker = earlyPaymentAccountsCrPicker;
    this.earlyPaymentButton = earlyPaymentButton;
    this.earlyPaymentConditionCheckBox = earlyPaymentConditionCheckBox;
    this.earlyPaymentProgress = earlyPaymentProgress;
    this.earlyPaymentToolbar = earlyPaymentToolbar;
    this.fragmentEarlyRepaymentError = fragmentEarlyRepaymentError;
    this.overPaymentCountDescriptionValue = overPaymentCountDescriptionValue;
    this.overPaymentPreCountDescriptionKey = overPaymentPreCountDescriptionKey;
    this.preCountDescriptionContainer = preCountDescriptionContainer;
    this.sumNextPreCountDescriptionKey = sumNextPreCountDescriptionKey;
    this.sumNextPreCountDescriptionValue = sumNextPreCountDescriptionValue;
    this.switchPreCount = switchPreCount;
    this.transferP2pAccountCrHolder = transferP2pAccountCrHolder;
    this.transferP2pDomesticContainer = transferP2pDomesticContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyRepaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving layout params unset until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyRepaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the result stays the FrameLayout root that bind
    // casts; the parent contributes only layout params.
    View root = inflater.inflate(R.layout.early_repayment_fragment, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in the order of the fields and exits at the first miss. For a layout lacking only
   * switch_pre_count, thirteen lookups succeed, including the toolbar with its nested bind. The
   * fourteenth returns null, the message names switch_pre_count, and the last two views go
   * unchecked.
   */
  @NonNull
  public static EarlyRepaymentFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup and read only on the failure path, so the message always names the
    // view that was not found.
    int id;
    // Each null check breaks out of this block to the single throw after it; the return inside is
    // the only successful exit.
    missingId: {
      id = R.id.amount;
      AmountView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.commission;
      BccTextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.early_payment_accounts_cr_picker;
      AccountsPickerView earlyPaymentAccountsCrPicker = ViewBindings.findChildViewById(rootView, id);
      if (earlyPaymentAccountsCrPicker == null) {
        break missingId;
      }

      id = R.id.early_payment_button;
      Button earlyPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (earlyPaymentButton == null) {
        break missingId;
      }

      id = R.id.early_payment_condition_check_box;
      HtmlCheckBox earlyPaymentConditionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (earlyPaymentConditionCheckBox == null) {
        break missingId;
      }

      id = R.id.early_payment_progress;
      FullProgressView earlyPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (earlyPaymentProgress == null) {
        break missingId;
      }

      id = R.id.early_payment_toolbar;
      // The include is looked up as a plain View because IncludeToolbarBinding.bind takes that
      // root View.
      View earlyPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (earlyPaymentToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises therefore
      // surfaces ahead of a missing-id error for views later in the list.
      IncludeToolbarBinding binding_earlyPaymentToolbar = IncludeToolbarBinding.bind(earlyPaymentToolbar);

      id = R.id.fragment_early_repayment_error;
      TextView fragmentEarlyRepaymentError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEarlyRepaymentError == null) {
        break missingId;
      }

      id = R.id.over_payment_count_description_value;
      TextView overPaymentCountDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (overPaymentCountDescriptionValue == null) {
        break missingId;
      }

      id = R.id.over_payment_pre_count_description_key;
      TextView overPaymentPreCountDescriptionKey = ViewBindings.findChildViewById(rootView, id);
      if (overPaymentPreCountDescriptionKey == null) {
        break missingId;
      }

      id = R.id.pre_count_description_container;
      ConstraintLayout preCountDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (preCountDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.sum_next_pre_count_description_key;
      TextView sumNextPreCountDescriptionKey = ViewBindings.findChildViewById(rootView, id);
      if (sumNextPreCountDescriptionKey == null) {
        break missingId;
      }

      id = R.id.sum_next_pre_count_description_value;
      TextView sumNextPreCountDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (sumNextPreCountDescriptionValue == null) {
        break missingId;
      }

      id = R.id.switch_pre_count;
      IgnorableSwitch switchPreCount = ViewBindings.findChildViewById(rootView, id);
      if (switchPreCount == null) {
        break missingId;
      }

      id = R.id.transfer_p2p_account_cr_holder;
      AppCompatTextView transferP2pAccountCrHolder = ViewBindings.findChildViewById(rootView, id);
      if (transferP2pAccountCrHolder == null) {
        break missingId;
      }

      id = R.id.transfer_p2p_domestic_container;
      CardView transferP2pDomesticContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferP2pDomesticContainer == null) {
        break missingId;
      }

      // The first argument casts the root to FrameLayout. A layout with another root type throws
      // ClassCastException here, after all lookups have already run.
      return new EarlyRepaymentFragmentBinding((FrameLayout) rootView, amount, commission,
          earlyPaymentAccountsCrPicker, earlyPaymentButton, earlyPaymentConditionCheckBox,
          earlyPaymentProgress, binding_earlyPaymentToolbar, fragmentEarlyRepaymentError,
          overPaymentCountDescriptionValue, overPaymentPreCountDescriptionKey,
          preCountDescriptionContainer, sumNextPreCountDescriptionKey,
          sumNextPreCountDescriptionValue, switchPreCount, transferP2pAccountCrHolder,
          transferP2pDomesticContainer);
    }
    // getResourceName converts the stored id into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
