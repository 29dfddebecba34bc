/*
 * Wraps an inflated fragment_add_card_form layout in one object whose final fields point at its
 * widgets, so callers reach each widget without their own findViewById calls. Both inflate
 * overloads inflate the layout and pass the resulting root to bind. bind looks up eighteen child
 * ids in a fixed order and throws at the first one that is absent. Otherwise it passes every found
 * view to the private constructor. The object never changes after construction, and getRoot hands
 * back the CoordinatorLayout that all the fields hang under.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;
import kz.landavo.starbanking.ui.widgets.StarEditText;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchPickerView;

public final class FragmentAddCardFormBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to CoordinatorLayout and stores it
   * here, so this is the very object passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is set only by the private constructor, which runs only
   * from bind after that view was found, so none of these fields is ever null.
   */
  @NonNull
  public final HtmlTextView addAccountRequirementsTv;

  @NonNull
  public final TextView addCardAccountHeader;

  @NonNull
  public final TextView addCardCommission;

  @NonNull
  public final TextView addCardFormCurrency;

  @NonNull
  public final LinearLayout addCardFormCurrencyContainer;

  @NonNull
  public final TextView addCardFormName;

  @NonNull
  public final AccountsPickerView addCardPicker;

  @NonNull
  public final CheckBox addCardRequirements;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BankBranchPickerView bankBranchPickerView;

  @NonNull
  public final TextView branchHeader;

  @NonNull
  public final StarEditText etCodeWord;

  @NonNull
  public final Button openCard;

  @NonNull
  public final IgnorableSwitch openWithPin;

  @NonNull
  public final AppCompatImageView requirementsFirstImage;

  @NonNull
  public final TextView requirementsFirstText;

  @NonNull
  public final AppCompatImageView requirementsSecondImage;

  @NonNull
  public final TextView requirementsSecondText;

  /**
   * Private, so bind is the only way to build an instance; it stores the references exactly as
   * given and checks nothing itself, relying on bind's lookups having succeeded.
   */
  private FragmentAddCardFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HtmlTextView addAccountRequirementsTv, @NonNull TextView addCardAccountHeader,
      @NonNull TextView addCardCommission, @NonNull TextView addCardFormCurrency,
      @NonNull LinearLayout addCardFormCurrencyContainer, @NonNull TextView addCardFormName,
      @NonNull AccountsPickerView addCardPicker, @NonNull CheckBox addCardRequirements,
      @NonNull AppBarLayout appBarLayout, @NonNull BankBranchPickerView bankBranchPickerView,
      @NonNull TextView branchHeader, @NonNull StarEditText etCodeWord, @NonNull Button openCard,
      @NonNull IgnorableSwitch openWithPin, @NonNull AppCompatImageView requirementsFirstImage,
      @NonNull TextView requirementsFirstText,
      @NonNull AppCompatImageView requirementsSecondImage, @NonNull TextView requirementsSecondText) {
    this.rootView = rootView;
    this.addAccountRequirementsTv = addAccountRequirementsTv;
    this.addCardAccountHeader = addCardAccountHeader;
    this.addCardCommission = addCardCommission;
    this.addCardFormCurrency = addCardFormCurrency;
    this.addCardFormCurrencyContainer = addCardFormCurrencyContainer;
    this.addCardFormName = addCardFormName;
    this.addCardPicker = addCardPicker;
    this.addCardRequirements = addCardRequirements;
    this.appBarLayout = appBarLayout;
    this.bankBranchPickerView = bankBranchPickerView;
    this.branchHeader = branchHeader;
    this.etCodeWord = etCodeWord;
    this.openCard = openCard;
    this.openWithPin = openWithPin;
    this.requirementsFirstImage = requirementsFirstImage;
    this.requirementsFirstText = requirementsFirstText;
    this.requirementsSecondImage = requirementsSecondImage;
    this.requirementsSecondText = requirementsSecondText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no layout params from a container
   * and is attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly; a null parent with true fails with a NullPointerException.
   */
  @NonNull
  public static FragmentAddCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from that parent, and it returns the inflated root rather than the parent, so bind
    // always receives this layout's own root and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; it throws if rootView lacks any of the
   * eighteen ids or is not a CoordinatorLayout.
   */
  @NonNull
  public static FragmentAddCardFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to look up into id before the lookup, so when a lookup
    // returns null and the break leaves this block, id still holds exactly the id that failed for
    // the code after the block; a full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups run in this order and the first missing view ends the search; if both
      // add_card_commission and open_card were absent, only add_card_commission would be reported.
      id = R.id.add_account_requirements_tv;
      // findChildViewById is generic, so its result is cast to the declared widget type on
      // assignment; a view with this id but an incompatible class fails with a ClassCastException
      // here rather than with the missing-view error.
      HtmlTextView addAccountRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAccountRequirementsTv == null) {
        break missingId;
      }

      id = R.id.add_card_account_header;
      TextView addCardAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (addCardAccountHeader == null) {
        break missingId;
      }

      id = R.id.add_card_commission;
      TextView addCardCommission = ViewBindings.findChildViewById(rootView, id);
      if (addCardCommission == null) {
        break missingId;
      }

      id = R.id.add_card_form_currency;
      TextView addCardFormCurrency = ViewBindings.findChildViewById(rootView, id);
      if (addCardFormCurrency == null) {
        break missingId;
      }

      id = R.id.add_card_form_currency_container;
      LinearLayout addCardFormCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCardFormCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.add_card_form_name;
      TextView addCardFormName = ViewBindings.findChildViewById(rootView, id);
      if (addCardFormName == null) {
        break missingId;
      }

      id = R.id.add_card_picker;
      AccountsPickerView addCardPicker = ViewBindings.findChildViewById(rootView, id);
      if (addCardPicker == null) {
        break missingId;
      }

      id = R.id.add_card_requirements;
      CheckBox addCardRequirements = ViewBindings.findChildViewById(rootView, id);
      if (addCardRequirements == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bank_branch_picker_view;
      BankBranchPickerView bankBranchPickerView = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchPickerView == null) {
        break missingId;
      }

      id = R.id.branch_header;
      TextView branchHeader = ViewBindings.findChildViewById(rootView, id);
      if (branchHeader == null) {
        break missingId;
      }

      id = R.id.et_code_word;
      StarEditText etCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (etCodeWord == null) {
        break missingId;
      }

      id = R.id.open_card;
      Button openCard = ViewBindings.findChildViewById(rootView, id);
      if (openCard == null) {
        break missingId;
      }

      id = R.id.open_with_pin;
      IgnorableSwitch openWithPin = ViewBindings.findChildViewById(rootView, id);
      if (openWithPin == null) {
        break missingId;
      }

      id = R.id.requirements_first_image;
      AppCompatImageView requirementsFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (requirementsFirstImage == null) {
        break missingId;
      }

      id = R.id.requirements_first_text;
      TextView requirementsFirstText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsFirstText == null) {
        break missingId;
      }

      id = R.id.requirements_second_image;
      AppCompatImageView requirementsSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (requirementsSecondImage == null) {
        break missingId;
      }

      id = R.id.requirements_second_text;
      TextView requirementsSecondText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsSecondText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast assumes the layout's top element
      // is a CoordinatorLayout and throws ClassCastException for any other root.
      return new FragmentAddCardFormBinding((CoordinatorLayout) rootView, addAccountRequirementsTv,
          addCardAccountHeader, addCardCommission, addCardFormCurrency,
          addCardFormCurrencyContainer, addCardFormName, addCardPicker, addCardRequirements,
          appBarLayout, bankBranchPickerView, branchHeader, etCodeWord, openCard, openWithPin,
          requirementsFirstImage, requirementsFirstText, requirementsSecondImage,
          requirementsSecondText);
    }
    // Turns the numeric id into its resource name, such as kz.landavo.starbanking:id/open_card, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stops binding at once with the failing view named, so a caller
    // never receives a binding with an unset field and never meets a later, unexplained null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
