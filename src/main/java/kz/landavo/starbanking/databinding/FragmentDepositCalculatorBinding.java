/*
 * Binds the layout fragment_deposit_calculator to an object holding 31 typed child-view
 * references, so callers can reach each child without repeated lookups. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up every child id in a fixed order. If
 * any id is absent it throws a NullPointerException naming the first one; otherwise it passes all
 * the views to the private constructor. Every reference is final and set once, so a new view tree
 * needs a new bind call.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class FragmentDepositCalculatorBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as CoordinatorLayout because bind casts the view it is given to
   * that class. A layout with a different root type fails at that cast, and no instance is
   * created.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two AccountsPickerView references. This one comes from account_picker and the other
   * from fragment_deposit_calculator_card_selector, and the two are looked up independently.
   */
  @NonNull
  public final AccountsPickerView accountPicker;

  @NonNull
  public final TextView depositAmountCurrency;

  @NonNull
  public final IconView depositCloseBtn;

  @NonNull
  public final RecyclerView depositCurrenciesRecyclerView;

  @NonNull
  public final LinearLayout depositCurrencyContainer;

  @NonNull
  public final TextView depositFormCurrency;

  @NonNull
  public final RelativeLayout depositHeaderContainer;

  @NonNull
  public final TextView depositHeaderSubtitle;

  @NonNull
  public final TextView depositHeaderTitle;

  @NonNull
  public final AppCompatEditText depositInitialContributionEt;

  @NonNull
  public final LinearLayout depositMonthlyReplenishmentContainer;

  /**
   * Typed as plain View, so any view class the layout places under this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View depositMonthlyReplenishmentDivider;

  @NonNull
  public final AppCompatEditText depositMonthlyReplenishmentEt;

  @NonNull
  public final TextView depositMonthlyReplenishmentHint;

  @NonNull
  public final TextView depositPercentValue;

  @NonNull
  public final AppCompatCheckBox depositRequirements;

  @NonNull
  public final HtmlTextView depositRequirementsTv;

  @NonNull
  public final TextView depositSaveUp;

  @NonNull
  public final TextView depositSum;

  @NonNull
  public final TextView depositSumReward;

  @NonNull
  public final AccountsPickerView fragmentDepositCalculatorCardSelector;

  @NonNull
  public final TextView fragmentDepositCalculatorCardSelectorHint;

  @NonNull
  public final AppCompatRadioButton fragmentDepositCalculatorRewardCard;

  @NonNull
  public final AppCompatRadioButton fragmentDepositCalculatorRewardDep;

  @NonNull
  public final RadioGroup fragmentDepositCalculatorRewardGroup;

  @NonNull
  public final TextView fragmentDepositCalculatorRewardTitle;

  @NonNull
  public final FrameLayout headerToolbar;

  @NonNull
  public final TextView minAmountError;

  @NonNull
  public final TextView monthlyAmountError;

  @NonNull
  public final Button openDeposit;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument without a null
   * check, relying on bind having already rejected any missing view.
   */
  private FragmentDepositCalculatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountsPickerView accountPicker, @NonNull TextView depositAmountCurrency,
      @NonNull IconView depositCloseBtn, @NonNull RecyclerView depositCurrenciesRecyclerView,
      @NonNull LinearLayout depositCurrencyContainer, @NonNull TextView depositFormCurrency,
      @NonNull RelativeLayout depositHeaderContainer, @NonNull TextView depositHeaderSubtitle,
      @NonNull TextView depositHeaderTitle, @NonNull AppCompatEditText depositInitialContributionEt,
      @NonNull LinearLayout depositMonthlyReplenishmentContainer,
      @NonNull View depositMonthlyReplenishmentDivider,
      @NonNull AppCompatEditText depositMonthlyReplenishmentEt,
      @NonNull TextView depositMonthlyReplenishmentHint, @NonNull TextView depositPercentValue,
      @NonNull AppCompatCheckBox depositRequirements, @NonNull HtmlTextView depositRequirementsTv,
      @NonNull TextView depositSaveUp, @NonNull TextView depositSum,
      @NonNull TextView depositSumReward,
      @NonNull AccountsPickerView fragmentDepositCalculatorCardSelector,
      @NonNull TextView fragmentDepositCalculatorCardSelectorHint,
      @NonNull AppCompatRadioButton fragmentDepositCalculatorRewardCard,
      @NonNull AppCompatRadioButton fragmentDepositCalculatorRewardDep,
      @NonNull RadioGroup fragmentDepositCalculatorRewardGroup,
      @NonNull TextView fragmentDepositCalculatorRewardTitle, @NonNull FrameLayout headerToolbar,
      @NonNull TextView minAmountError, @NonNull TextView monthlyAmountError,
      @NonNull Button openDeposit, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.depositAmountCurrency = depositAmountCurrency;
    this.depositCloseBtn = depositCloseBtn;
    this.depositCurrenciesRecyclerView = depositCurrenciesRecyclerView;
    this.depositCurrencyContainer = depositCurrencyContainer;
    this.depositFormCurrency = depositFormCurrency;
    this.depositHeaderContainer = depositHeaderContainer;
    this.depositHeaderSubtitle = depositHeaderSubtitle;
    this.depositHeaderTitle = depositHeaderTitle;
    this.depositInitialContributionEt = depositInitialContributionEt;
    this.depositMonthlyReplenishmentContainer = depositMonthlyReplenishmentContainer;
    this.depositMonthlyReplenishmentDivider = depositMonthlyReplenishmentDivider;
    this.depositMonthlyReplenishmentEt = depositMonthlyReplenishmentEt;
    this.depositMonthlyReplenishmentHint = depositMonthlyReplenishmentHint;
    this.depositPercentValue = depositPercentValue;
    this.depositRequirements = depositRequirements;
    this.depositRequirementsTv = depositRequirementsTv;
    this.depositSaveUp = depositSaveUp;
    this.depositSum = depositSum;
    this.depositSumReward = depositSumReward;
    this.fragmentDepositCalculatorCardSelector = fragmentDepositCalculatorCardSelector;
    this.fragmentDepositCalculatorCardSelectorHint = fragmentDepositCalculatorCardSelectorHint;
    this.fragmentDepositCalculatorRewardCard = fragmentDepositCalculatorRewardCard;
    this.fragmentDepositCalculatorRewardDep = fragmentDepositCalculatorRewardDep;
    this.fragmentDepositCalculatorRewardGroup = fragmentDepositCalculatorRewardGroup;
    this.fragmentDepositCalculatorRewardTitle = fragmentDepositCalculatorRewardTitle;
    this.headerToolbar = headerToolbar;
    this.minAmountError = minAmountError;
    this.monthlyAmountError = monthlyAmountError;
    this.openDeposit = openDeposit;
    this.scroll = scroll;
  }

  /**
   * Returns the stored root itself, the same object passed to bind, so adding it to a container or
   * reading its children acts on the live tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are dropped until the caller adds
   * the view somewhere with its own params.
   */
  @NonNull
  public static FragmentDepositCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, because attaching through the
    // inflater would make it return the parent instead of the inflated view, and bind needs the
    // layout's own root. The parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_deposit_calculator, parent, false);
    // Attachment is done by hand after inflation. A caller asking for attachToParent with a null
    // parent gets a NullPointerException here, so a parent is required whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. The view must be the CoordinatorLayout root,
   * not one of its children, because every lookup searches below it.
   */
  @NonNull
  public static FragmentDepositCalculatorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block is the only exit for a missing view. Each break skips the constructor call
    // and falls through to the error code below, while id still holds the id that was being
    // searched.
    missingId: {
      // Assigning id before each search, not after, is what lets the error code name the view that
      // failed. If account_picker is absent, id equals R.id.account_picker at the break.
      id = R.id.account_picker;
      // findChildViewById searches below rootView, never matching rootView itself, and returns
      // null when no child has the id. The generic result is cast to the variable's type, so a
      // view of an unrelated class under this id throws ClassCastException instead of yielding
      // null.
      AccountsPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = R.id.deposit_amount_currency;
      TextView depositAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountCurrency == null) {
        break missingId;
      }

      id = R.id.deposit_close_btn;
      IconView depositCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositCloseBtn == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
      id = R.id.deposit_currencies_recycler_view;
      RecyclerView depositCurrenciesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositCurrenciesRecyclerView == null) {
        break missingId;
      }

      id = R.id.deposit_currency_container;
      LinearLayout depositCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.deposit_form_currency;
      TextView depositFormCurrency = ViewBindings.findChildViewById(rootView, id);
      if (depositFormCurrency == null) {
        break missingId;
      }

      id = R.id.deposit_header_container;
      RelativeLayout depositHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositHeaderContainer == null) {
        break missingId;
      }

      id = R.id.deposit_header_subtitle;
      TextView depositHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (depositHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.deposit_header_title;
      TextView depositHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositHeaderTitle == null) {
        break missingId;
      }

      id = R.id.deposit_initial_contribution_et;
      AppCompatEditText depositInitialContributionEt = ViewBindings.findChildViewById(rootView, id);
      if (depositInitialContributionEt == null) {
        break missingId;
      }

      id = R.id.deposit_monthly_replenishment_container;
      LinearLayout depositMonthlyReplenishmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositMonthlyReplenishmentContainer == null) {
        break missingId;
      }

      id = R.id.deposit_monthly_replenishment_divider;
      View depositMonthlyReplenishmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (depositMonthlyReplenishmentDivider == null) {
        break missingId;
      }

      id = R.id.deposit_monthly_replenishment_et;
      AppCompatEditText depositMonthlyReplenishmentEt = ViewBindings.findChildViewById(rootView, id);
      if (depositMonthlyReplenishmentEt == null) {
        break missingId;
      }

      id = R.id.deposit_monthly_replenishment_hint;
      TextView depositMonthlyReplenishmentHint = ViewBindings.findChildViewById(rootView, id);
      if (depositMonthlyReplenishmentHint == null) {
        break missingId;
      }

      id = R.id.deposit_percent_value;
      TextView depositPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (depositPercentValue == null) {
        break missingId;
      }

      // deposit_requirements and deposit_requirements_tv are separate ids bound to a checkbox and
      // an HtmlTextView. A layout that kept only one of them fails at whichever lookup hits the
      // absent id.
      id = R.id.deposit_requirements;
      AppCompatCheckBox depositRequirements = ViewBindings.findChildViewById(rootView, id);
      if (depositRequirements == null) {
        break missingId;
      }

      id = R.id.deposit_requirements_tv;
      HtmlTextView depositRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (depositRequirementsTv == null) {
        break missingId;
      }

      id = R.id.deposit_save_up;
      TextView depositSaveUp = ViewBindings.findChildViewById(rootView, id);
      if (depositSaveUp == null) {
        break missingId;
      }

      // Lookups run in this fixed order. With both deposit_sum and scroll absent, the message
      // names deposit_sum, and scroll is never searched.
      id = R.id.deposit_sum;
      TextView depositSum = ViewBindings.findChildViewById(rootView, id);
      if (depositSum == null) {
        break missingId;
      }

      id = R.id.deposit_sum_reward;
      TextView depositSumReward = ViewBindings.findChildViewById(rootView, id);
      if (depositSumReward == null) {
        break missingId;
      }

      id = R.id.fragment_deposit_calculator_card_selector;
      AccountsPickerView fragmentDepositCalculatorCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDepositCalculatorCardSelector == null) {
        break missingId;
      }

      id = R.id.fragment_deposit_calculator_card_selector_hint;
      TextView fragmentDepositCalculatorCardSelectorHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDepositCalculatorCardSelectorHint == null) {
        break missingId;
      }

      // Both radio buttons are found from the root, not through the RadioGroup looked up
      // afterwards, so each lookup succeeds however they are nested.
      id = R.id.fragment_deposit_calculator_reward_card;
      AppCompatRadioButton fragmentDepositCalculatorRewardCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDepositCalculatorRewardCard == null) {
        break missingId;
      }

      id = R.id.fragment_deposit_calculator_reward_dep;
      AppCompatRadioButton fragmentDepositCalculatorRewardDep = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDepositCalculatorRewardDep == null) {
        break missingId;
      }

      id = R.id.fragment_deposit_calculator_reward_group;
      RadioGroup fragmentDepositCalculatorRewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDepositCalculatorRewardGroup == null) {
        break missingId;
      }

      id = R.id.fragment_deposit_calculator_reward_title;
      TextView fragmentDepositCalculatorRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDepositCalculatorRewardTitle == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      FrameLayout headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }

      id = R.id.min_amount_error;
      TextView minAmountError = ViewBindings.findChildViewById(rootView, id);
      if (minAmountError == null) {
        break missingId;
      }

      id = R.id.monthly_amount_error;
      TextView monthlyAmountError = ViewBindings.findChildViewById(rootView, id);
      if (monthlyAmountError == null) {
        break missingId;
      }

      id = R.id.open_deposit;
      Button openDeposit = ViewBindings.findChildViewById(rootView, id);
      if (openDeposit == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all 31 child ids were found.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentDepositCalculatorBinding((CoordinatorLayout) rootView, accountPicker,
          depositAmountCurrency, depositCloseBtn, depositCurrenciesRecyclerView,
          depositCurrencyContainer, depositFormCurrency, depositHeaderContainer,
          depositHeaderSubtitle, depositHeaderTitle, depositInitialContributionEt,
          depositMonthlyReplenishmentContainer, depositMonthlyReplenishmentDivider,
          depositMonthlyReplenishmentEt, depositMonthlyReplenishmentHint, depositPercentValue,
          depositRequirements, depositRequirementsTv, depositSaveUp, depositSum, depositSumReward,
          fragmentDepositCalculatorCardSelector, fragmentDepositCalculatorCardSelectorHint,
          fragmentDepositCalculatorRewardCard, fragmentDepositCalculatorRewardDep,
          fragmentDepositCalculatorRewardGroup, fragmentDepositCalculatorRewardTitle, headerToolbar,
          minAmountError, monthlyAmountError, openDeposit, scroll);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing scroll
    // yields a name ending in :id/scroll. It throws Resources.NotFoundException if the id cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. The
    // message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
