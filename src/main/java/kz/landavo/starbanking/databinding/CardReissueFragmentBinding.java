/*
 * Binds the views of the card_reissue_fragment layout to typed final fields, so screen code can
 * reach them without repeated id lookups. Callers either use one of the inflate methods, which
 * create the layout and hand its root to bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id, in field order, and builds an instance only when all
 * ten are present; otherwise it throws. The root must be a CoordinatorLayout, because bind casts
 * it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.actions.reissue.CardReissueItemView;
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchPickerView;

public final class CardReissueFragmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns this same CoordinatorLayout that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView branchHeader;

  @NonNull
  public final TextView cardReissueAccountHint;

  @NonNull
  public final AccountsPickerView cardReissueAccountPicker;

  @NonNull
  public final BankBranchPickerView cardReissueBranchDivisionPicker;

  @NonNull
  public final CodeWordView cardReissueCodeWordView;

  @NonNull
  public final CardReissueItemView cardReissueItemView;

  @NonNull
  public final CheckBox cardReissuePpdAgreementCheckbox;

  @NonNull
  public final LinearLayout cardReissuePpdAgreementContainer;

  @NonNull
  public final RecyclerView cardReissueReasonsList;

  @NonNull
  public final AppCompatButton cardReissueSendApplicationButton;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter; no
   * public field can therefore be null.
   */
  private CardReissueFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView branchHeader, @NonNull TextView cardReissueAccountHint,
      @NonNull AccountsPickerView cardReissueAccountPicker,
      @NonNull BankBranchPickerView cardReissueBranchDivisionPicker,
      @NonNull CodeWordView cardReissueCodeWordView,
      @NonNull CardReissueItemView cardReissueItemView,
      @NonNull CheckBox cardReissuePpdAgreementCheckbox,
      @NonNull LinearLayout cardReissuePpdAgreementContainer,
      @NonNull RecyclerView cardReissueReasonsList,
      @NonNull AppCompatButton cardReissueSendApplicationButton) {
    this.rootView = rootView;
    this.branchHeader = branchHeader;
    this.cardReissueAccountHint = cardReissueAccountHint;
    this.cardReissueAccountPicker = cardReissueAccountPicker;
    this.cardReissueBranchDivisionPicker = cardReissueBranchDivisionPicker;
    this.cardReissueCodeWordView = cardReissueCodeWordView;
    this.cardReissueItemView = cardReissueItemView;
    this.cardReissuePpdAgreementCheckbox = cardReissuePpdAgreementCheckbox;
    this.cardReissuePpdAgreementContainer = cardReissuePpdAgreementContainer;
    this.cardReissueReasonsList = cardReissueReasonsList;
    this.cardReissueSendApplicationButton = cardReissueSendApplicationButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReissueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReissueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than
    // parent, while passing parent still lets it build layout params that suit that parent.
    View root = inflater.inflate(R.layout.card_reissue_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails with the same
    // exception, and the root stays attached to parent if it was added above.
    return bind(root);
  }

  @NonNull
  public static CardReissueFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.branch_header;
      // findChildViewById searches below the root and never matches the root itself, so each id
      // here must belong to a descendant.
      TextView branchHeader = ViewBindings.findChildViewById(rootView, id);
      if (branchHeader == null) {
        break missingId;
      }

      id = R.id.card_reissue_account_hint;
      TextView cardReissueAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueAccountHint == null) {
        break missingId;
      }

      id = R.id.card_reissue_account_picker;
      AccountsPickerView cardReissueAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueAccountPicker == null) {
        break missingId;
      }

      id = R.id.card_reissue_branch_division_picker;
      BankBranchPickerView cardReissueBranchDivisionPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueBranchDivisionPicker == null) {
        break missingId;
      }

      id = R.id.card_reissue_code_word_view;
      CodeWordView cardReissueCodeWordView = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueCodeWordView == null) {
        break missingId;
      }

      id = R.id.card_reissue_item_view;
      CardReissueItemView cardReissueItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueItemView == null) {
        break missingId;
      }

      id = R.id.card_reissue_ppd_agreement_checkbox;
      CheckBox cardReissuePpdAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cardReissuePpdAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.card_reissue_ppd_agreement_container;
      LinearLayout cardReissuePpdAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardReissuePpdAgreementContainer == null) {
        break missingId;
      }

      id = R.id.card_reissue_reasons_list;
      RecyclerView cardReissueReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueReasonsList == null) {
        break missingId;
      }

      id = R.id.card_reissue_send_application_button;
      AppCompatButton cardReissueSendApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueSendApplicationButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new CardReissueFragmentBinding((CoordinatorLayout) rootView, branchHeader,
          cardReissueAccountHint, cardReissueAccountPicker, cardReissueBranchDivisionPicker,
          cardReissueCodeWordView, cardReissueItemView, cardReissuePpdAgreementCheckbox,
          cardReissuePpdAgreementContainer, cardReissueReasonsList,
          cardReissueSendApplicationButton);
    }
    // Example: if the first four views are found but card_reissue_code_word_view is not, the break
    // leaves id on that constant, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and binding fails at creation rather
    // than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
