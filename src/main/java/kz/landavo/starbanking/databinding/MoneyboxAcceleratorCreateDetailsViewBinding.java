/*
 * Binds the moneybox accelerator details form to typed fields: header icon and title, account
 * picker, amount and percent inputs, percent chips, spinners and their containers. The layout
 * brings no root of its own. inflate puts its views directly into the caller's parent and binds
 * that parent, so getRoot returns the parent. bind looks up thirty children by ID, sorted by field
 * name, and throws a NullPointerException naming the first one not found. On success the private
 * constructor stores each view once in a final field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class MoneyboxAcceleratorCreateDetailsViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, such as the parent passed to inflate, not a view from this
   * layout. It can therefore also contain views that do not belong to this form.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView acceleratorDescription;

  /**
   * The view under this ID must be the app's AccountsPickerView; a view of any other class makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final AccountsPickerView acceleratorDetailsAccountPicker;

  /**
   * Both edit texts, this one and acceleratorDetailsPercent, are only located here. This class
   * attaches no listeners and reads no text from them.
   */
  @NonNull
  public final AppCompatEditText acceleratorDetailsAmount;

  @NonNull
  public final LinearLayout acceleratorDetailsAmountContainer;

  @NonNull
  public final TextView acceleratorDetailsAmountTitle;

  @NonNull
  public final LinearLayout acceleratorDetailsContainer;

  @NonNull
  public final ConstraintLayout acceleratorDetailsHeader;

  @NonNull
  public final LinearLayout acceleratorDetailsIncomeFixSum;

  @NonNull
  public final TextView acceleratorDetailsIncomeFixTitle;

  @NonNull
  public final LinearLayout acceleratorDetailsIncomeOptions;

  @NonNull
  public final LinearLayout acceleratorDetailsIncomePercent;

  @NonNull
  public final TextView acceleratorDetailsIncomePercentTitle;

  @NonNull
  public final Spinner acceleratorDetailsMonth;

  @NonNull
  public final LinearLayout acceleratorDetailsMonthContainer;

  @NonNull
  public final Spinner acceleratorDetailsMonthDay;

  @NonNull
  public final LinearLayout acceleratorDetailsMonthDescription;

  @NonNull
  public final AppCompatEditText acceleratorDetailsPercent;

  /**
   * Found independently of the four chip fields below. bind does not check whether those chips sit
   * inside this group.
   */
  @NonNull
  public final ChipGroup acceleratorDetailsPercentChip;

  @NonNull
  public final LinearLayout acceleratorDetailsPercentContainer;

  @NonNull
  public final LinearLayout acceleratorDetailsPercentDescription;

  @NonNull
  public final TextView acceleratorDetailsPercentTitle;

  @NonNull
  public final LinearLayout acceleratorDetailsRoundContainer;

  @NonNull
  public final Spinner acceleratorDetailsRoundSpinner;

  @NonNull
  public final AppCompatImageView acceleratorIcon;

  @NonNull
  public final TextView acceleratorTitle;

  @NonNull
  public final LinearLayout depositCurrencyContainer;

  /**
   * The chip fields follow their IDs with the underscore dropped, so percent_10 becomes percent10.
   * Sorting is by text, which is why percent5 comes after percent20.
   */
  @NonNull
  public final Chip percent10;

  @NonNull
  public final Chip percent15;

  @NonNull
  public final Chip percent20;

  @NonNull
  public final Chip percent5;

  private MoneyboxAcceleratorCreateDetailsViewBinding(@NonNull View rootView,
      @NonNull TextView acceleratorDescription,
      @NonNull AccountsPickerView acceleratorDetailsAccountPicker,
      @NonNull AppCompatEditText acceleratorDetailsAmount,
      @NonNull LinearLayout acceleratorDetailsAmountContainer,
      @NonNull TextView acceleratorDetailsAmountTitle,
      @NonNull LinearLayout acceleratorDetailsContainer,
      @NonNull ConstraintLayout acceleratorDetailsHeader,
      @NonNull LinearLayout acceleratorDetailsIncomeFixSum,
      @NonNull TextView acceleratorDetailsIncomeFixTitle,
      @NonNull LinearLayout acceleratorDetailsIncomeOptions,
      @NonNull LinearLayout acceleratorDetailsIncomePercent,
      @NonNull TextView acceleratorDetailsIncomePercentTitle,
      @NonNull Spinner acceleratorDetailsMonth,
      @NonNull LinearLayout acceleratorDetailsMonthContainer,
      @NonNull Spinner acceleratorDetailsMonthDay,
      @NonNull LinearLayout acceleratorDetailsMonthDescription,
      @NonNull AppCompatEditText acceleratorDetailsPercent,
      @NonNull ChipGroup acceleratorDetailsPercentChip,
      @NonNull LinearLayout acceleratorDetailsPercentContainer,
      @NonNull LinearLayout acceleratorDetailsPercentDescription,
      @NonNull TextView acceleratorDetailsPercentTitle,
      @NonNull LinearLayout acceleratorDetailsRoundContainer,
      @NonNull Spinner acceleratorDetailsRoundSpinner,
      @NonNull AppCompatImageView acceleratorIcon, @NonNull TextView acceleratorTitle,
      @NonNull LinearLayout depositCurrencyContainer, @NonNull Chip percent10, @NonNull Chip percent15,
      @NonNull Chip percent20, @NonNull Chip percent5) {
    this.rootView = rootView;
    this.acceleratorDescription = acceleratorDescription;
    this.acceleratorDetailsAccountPicker = acceleratorDetailsAccountPicker;
    this.acceleratorDetailsAmount = acceleratorDetailsAmount;
    this.acceleratorDetailsAmountContainer = acceleratorDetailsAmountContainer;
    this.acceleratorDetailsAmountTitle = acceleratorDetailsAmountTitle;
    this.acceleratorDetailsContainer = acceleratorDetailsContainer;
    this.acceleratorDetailsHeader = acceleratorDetailsHeader;
    this.acceleratorDetailsIncomeFixSum = acceleratorDetailsIncomeFixSum;
    this.acceleratorDetailsIncomeFixTitle = acceleratorDetailsIncomeFixTitle;
    this.acceleratorDetailsIncomeOptions = acceleratorDetailsIncomeOptions;
    this.acceleratorDetailsIncomePercent = acceleratorDetailsIncomePercent;
    this.acceleratorDetailsIncomePercentTitle = acceleratorDetailsIncomePercentTitle;
    this.acceleratorDetailsMonth = acceleratorDetailsMonth;
    this.acceleratorDetailsMonthContainer = acceleratorDetailsMonthContainer;
    this.acceleratorDetailsMonthDay = acceleratorDetailsMonthDay;
    this.acceleratorDetailsMonthDescription = acceleratorDetailsMonthDescription;
    this.acceleratorDetailsPercent = acceleratorDetailsPercent;
    this.acceleratorDetailsPercentChip = acceleratorDetailsPercentChip;
    this.acceleratorDetailsPercentContainer = acceleratorDetailsPercentContainer;
    this.acceleratorDetailsPercentDescription = acceleratorDetailsPercentDescription;
    this.acceleratorDetailsPercentTitle = acceleratorDetailsPercentTitle;
    this.acceleratorDetailsRoundContainer = acceleratorDetailsRoundContainer;
    this.acceleratorDetailsRoundSpinner = acceleratorDetailsRoundSpinner;
    this.acceleratorIcon = acceleratorIcon;
    this.acceleratorTitle = acceleratorTitle;
    this.depositCurrencyContainer = depositCurrencyContainer;
    this.percent10 = percent10;
    this.percent15 = percent15;
    this.percent20 = percent20;
    this.percent5 = percent5;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent or other view given to bind, not an element inflated from the layout.
    return rootView;
  }

  /**
   * There is no parentless overload and no attach flag, because this layout's views can exist only
   * inside a parent.
   */
  @NonNull
  public static MoneyboxAcceleratorCreateDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.moneybox_accelerator_create_details_view, parent);
    // Lookups search the whole parent, children in order. A view with one of these IDs that the
    // parent already held before inflation is searched first and can be bound in place of the new
    // one.
    return bind(parent);
  }

  /**
   * Takes any View without casting it. A root that lacks these children, for example a view with
   * no children at all, fails at the first lookup and reports accelerator_description.
   */
  @NonNull
  public static MoneyboxAcceleratorCreateDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check leaves this block with id naming that lookup. The code after
    // the block then turns it into the exception; success returns from inside.
    missingId: {
      id = R.id.accelerator_description;
      // The variable's type fixes the cast. A child with this ID but a different class causes
      // ClassCastException at this assignment instead of the missing-view error.
      TextView acceleratorDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDescription == null) {
        break missingId;
      }

      id = R.id.accelerator_details_account_picker;
      // The picker is a custom type, so the layout must declare exactly this class, or a subclass,
      // under this ID for the assignment to succeed.
      AccountsPickerView acceleratorDetailsAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsAccountPicker == null) {
        break missingId;
      }

      id = R.id.accelerator_details_amount;
      AppCompatEditText acceleratorDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsAmount == null) {
        break missingId;
      }

      id = R.id.accelerator_details_amount_container;
      LinearLayout acceleratorDetailsAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsAmountContainer == null) {
        break missingId;
      }

      id = R.id.accelerator_details_amount_title;
      TextView acceleratorDetailsAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsAmountTitle == null) {
        break missingId;
      }

      // The container and its header are required like every leaf view, even though their children
      // are looked up separately below.
      id = R.id.accelerator_details_container;
      LinearLayout acceleratorDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsContainer == null) {
        break missingId;
      }

      id = R.id.accelerator_details_header;
      ConstraintLayout acceleratorDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsHeader == null) {
        break missingId;
      }

      id = R.id.accelerator_details_income_fix_sum;
      LinearLayout acceleratorDetailsIncomeFixSum = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsIncomeFixSum == null) {
        break missingId;
      }

      id = R.id.accelerator_details_income_fix_title;
      TextView acceleratorDetailsIncomeFixTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsIncomeFixTitle == null) {
        break missingId;
      }

      id = R.id.accelerator_details_income_options;
      LinearLayout acceleratorDetailsIncomeOptions = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsIncomeOptions == null) {
        break missingId;
      }

      id = R.id.accelerator_details_income_percent;
      LinearLayout acceleratorDetailsIncomePercent = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsIncomePercent == null) {
        break missingId;
      }

      id = R.id.accelerator_details_income_percent_title;
      TextView acceleratorDetailsIncomePercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsIncomePercentTitle == null) {
        break missingId;
      }

      id = R.id.accelerator_details_month;
      // Three spinners are required, for month, month day and rounding. bind sets no adapters or
      // selections on any of them.
      Spinner acceleratorDetailsMonth = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsMonth == null) {
        break missingId;
      }

      id = R.id.accelerator_details_month_container;
      LinearLayout acceleratorDetailsMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsMonthContainer == null) {
        break missingId;
      }

      id = R.id.accelerator_details_month_day;
      Spinner acceleratorDetailsMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsMonthDay == null) {
        break missingId;
      }

      id = R.id.accelerator_details_month_description;
      LinearLayout acceleratorDetailsMonthDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsMonthDescription == null) {
        break missingId;
      }

      id = R.id.accelerator_details_percent;
      AppCompatEditText acceleratorDetailsPercent = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsPercent == null) {
        break missingId;
      }

      // The chip group must be found before its container and description, because lookups follow
      // the field-name order. If the group and percent_5 are both missing, only the group is
      // reported.
      id = R.id.accelerator_details_percent_chip;
      ChipGroup acceleratorDetailsPercentChip = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsPercentChip == null) {
        break missingId;
      }

      id = R.id.accelerator_details_percent_container;
      LinearLayout acceleratorDetailsPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsPercentContainer == null) {
        break missingId;
      }

      id = R.id.accelerator_details_percent_description;
      LinearLayout acceleratorDetailsPercentDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsPercentDescription == null) {
        break missingId;
      }

      id = R.id.accelerator_details_percent_title;
      TextView acceleratorDetailsPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsPercentTitle == null) {
        break missingId;
      }

      id = R.id.accelerator_details_round_container;
      LinearLayout acceleratorDetailsRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsRoundContainer == null) {
        break missingId;
      }

      id = R.id.accelerator_details_round_spinner;
      Spinner acceleratorDetailsRoundSpinner = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDetailsRoundSpinner == null) {
        break missingId;
      }

      // The accelerator_details_* IDs are all done at this point; the header icon and title are
      // checked next, then the currency container and the chips.
      id = R.id.accelerator_icon;
      AppCompatImageView acceleratorIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorIcon == null) {
        break missingId;
      }

      id = R.id.accelerator_title;
      TextView acceleratorTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorTitle == null) {
        break missingId;
      }

      id = R.id.deposit_currency_container;
      LinearLayout depositCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositCurrencyContainer == null) {
        break missingId;
      }

      // The chips are checked in text order 10, 15, 20, 5. If percent_15 and percent_5 are both
      // missing, the message names percent_15.
      id = R.id.percent_10;
      Chip percent10 = ViewBindings.findChildViewById(rootView, id);
      if (percent10 == null) {
        break missingId;
      }

      id = R.id.percent_15;
      Chip percent15 = ViewBindings.findChildViewById(rootView, id);
      if (percent15 == null) {
        break missingId;
      }

      id = R.id.percent_20;
      Chip percent20 = ViewBindings.findChildViewById(rootView, id);
      if (percent20 == null) {
        break missingId;
      }

      id = R.id.percent_5;
      Chip percent5 = ViewBindings.findChildViewById(rootView, id);
      if (percent5 == null) {
        break missingId;
      }

      // rootView is passed unchanged, with no cast. The binding keeps the caller's view as root,
      // and every other argument has already been checked for null.
      return new MoneyboxAcceleratorCreateDetailsViewBinding(rootView, acceleratorDescription,
          acceleratorDetailsAccountPicker, acceleratorDetailsAmount,
          acceleratorDetailsAmountContainer, acceleratorDetailsAmountTitle,
          acceleratorDetailsContainer, acceleratorDetailsHeader, acceleratorDetailsIncomeFixSum,
          acceleratorDetailsIncomeFixTitle, acceleratorDetailsIncomeOptions,
          acceleratorDetailsIncomePercent, acceleratorDetailsIncomePercentTitle,
          acceleratorDetailsMonth, acceleratorDetailsMonthContainer, acceleratorDetailsMonthDay,
          acceleratorDetailsMonthDescription, acceleratorDetailsPercent,
          acceleratorDetailsPercentChip, acceleratorDetailsPercentContainer,
          acceleratorDetailsPercentDescription, acceleratorDetailsPercentTitle,
          acceleratorDetailsRoundContainer, acceleratorDetailsRoundSpinner, acceleratorIcon,
          acceleratorTitle, depositCurrencyContainer, percent10, percent15, percent20, percent5);
    }
    // Resolves the failing ID to its resource name, so a missing percent_5 produces a message
    // ending in its package-qualified entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
