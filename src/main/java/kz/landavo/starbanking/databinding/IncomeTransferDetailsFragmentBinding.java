/*
 * Binds the views of the R.layout.income_transfer_details_fragment layout to typed fields for the
 * screen that shows it. The flow runs from either inflate overload, through bind, to the private
 * constructor. bind looks up sixteen children by id, including several project picker widgets, two
 * LinearLayout containers and two DynamicRowsLinerLayout instances. The constructor is reached
 * only after every lookup succeeds, so a built binding never holds a null view. If one id is
 * absent, bind throws a NullPointerException naming the first missing resource in its fixed lookup
 * order.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryPicker;
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocumentPicker;
import kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory.EconomySectorPicker;
import kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory.NarrativeView;
import kz.landavo.starbanking.ui.screens.transfers.income.knp.KnpPicker;
import kz.landavo.starbanking.ui.screens.transfers.income.residence.ResidencePicker;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class IncomeTransferDetailsFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addAccountAgreement;

  @NonNull
  public final CountryPicker countryPicker;

  /**
   * Container view. bind looks it up by id like any child, so it is found anywhere under the root,
   * not only as a direct child.
   */
  @NonNull
  public final LinearLayout countryResidenceContainer;

  @NonNull
  public final LinearLayout economySectorKnpNarrativeContainer;

  @NonNull
  public final EconomySectorPicker economySectorPicker;

  @NonNull
  public final AppCompatButton incomeAcceptBtn;

  @NonNull
  public final AppCompatCheckBox incomeAgreementCheckbox;

  @NonNull
  public final AppCompatButton incomeCancelBtn;

  /**
   * Shares its type with incomeRows. The two are told apart only by their ids, income_comments and
   * income_rows, so swapping those ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final DynamicRowsLinerLayout incomeComments;

  @NonNull
  public final DocumentPicker incomeDocPicker;

  @NonNull
  public final FullProgressView incomeProgress;

  @NonNull
  public final DynamicRowsLinerLayout incomeRows;

  /**
   * Account picker of the same type used in the incoming transfers item binding. Here it is found
   * by the id income_transfer_details_picker.
   */
  @NonNull
  public final AccountsPickerView incomeTransferDetailsPicker;

  @NonNull
  public final KnpPicker knpPicker;

  @NonNull
  public final NarrativeView narrativeView;

  @NonNull
  public final ResidencePicker residencePicker;

  /**
   * Private, so the only way to get an instance is bind, which supplies every view already checked
   * for null.
   */
  private IncomeTransferDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addAccountAgreement, @NonNull CountryPicker countryPicker,
      @NonNull LinearLayout countryResidenceContainer,
      @NonNull LinearLayout economySectorKnpNarrativeContainer,
      @NonNull EconomySectorPicker economySectorPicker, @NonNull AppCompatButton incomeAcceptBtn,
      @NonNull AppCompatCheckBox incomeAgreementCheckbox, @NonNull AppCompatButton incomeCancelBtn,
      @NonNull DynamicRowsLinerLayout incomeComments, @NonNull DocumentPicker incomeDocPicker,
      @NonNull FullProgressView incomeProgress, @NonNull DynamicRowsLinerLayout incomeRows,
      @NonNull AccountsPickerView incomeTransferDetailsPicker, @NonNull KnpPicker knpPicker,
      @NonNull NarrativeView narrativeView, @NonNull ResidencePicker residencePicker) {
    this.rootView = rootView;
    this.addAccountAgreement = addAccountAgreement;
    this.countryPicker = countryPicker;
    this.countryResidenceContainer = countryResidenceContainer;
    this.economySectorKnpNarrativeContainer = economySectorKnpNarrativeContainer;
    this.economySectorPicker = economySectorPicker;
    this.incomeAcceptBtn = incomeAcceptBtn;
    this.incomeAgreementCheckbox = incomeAgreementCheckbox;
    this.incomeCancelBtn = incomeCancelBtn;
    this.incomeComments = incomeComments;
    this.incomeDocPicker = incomeDocPicker;
    this.incomeProgress = incomeProgress;
    this.incomeRows = incomeRows;
    this.incomeTransferDetailsPicker = incomeTransferDetailsPicker;
    this.knpPicker = knpPicker;
    this.narrativeView = narrativeView;
    this.residencePicker = residencePicker;
  }

  /**
   * Returns the RelativeLayout root, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeTransferDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build the root's layout parameters. The caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeTransferDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and keeps attachToRoot false, so the returned view
    // is the layout root rather than parent. Attaching is done by hand afterward.
    View root = inflater.inflate(R.layout.income_transfer_details_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs parent to be non-null. The root is
      // added with the layout parameters that inflate built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. After all sixteen lookups pass, the RelativeLayout cast
   * throws ClassCastException for a root of any other type.
   */
  @NonNull
  public static IncomeTransferDetailsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookup order sets which id gets reported. If both knp_picker and residence_picker are
    // absent, the block is left at knp_picker, and residence_picker is never looked up.
    missingId: {
      id = R.id.add_account_agreement;
      AppCompatTextView addAccountAgreement = ViewBindings.findChildViewById(rootView, id);
      if (addAccountAgreement == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.country_residence_container;
      LinearLayout countryResidenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryResidenceContainer == null) {
        break missingId;
      }

      id = R.id.economy_sector_knp_narrative_container;
      LinearLayout economySectorKnpNarrativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (economySectorKnpNarrativeContainer == null) {
        break missingId;
      }

      id = R.id.economy_sector_picker;
      EconomySectorPicker economySectorPicker = ViewBindings.findChildViewById(rootView, id);
      if (economySectorPicker == null) {
        break missingId;
      }

      id = R.id.income_accept_btn;
      AppCompatButton incomeAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomeAcceptBtn == null) {
        break missingId;
      }

      id = R.id.income_agreement_checkbox;
      AppCompatCheckBox incomeAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (incomeAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.income_cancel_btn;
      AppCompatButton incomeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomeCancelBtn == null) {
        break missingId;
      }

      id = R.id.income_comments;
      DynamicRowsLinerLayout incomeComments = ViewBindings.findChildViewById(rootView, id);
      if (incomeComments == null) {
        break missingId;
      }

      id = R.id.income_doc_picker;
      DocumentPicker incomeDocPicker = ViewBindings.findChildViewById(rootView, id);
      if (incomeDocPicker == null) {
        break missingId;
      }

      id = R.id.income_progress;
      FullProgressView incomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomeProgress == null) {
        break missingId;
      }

      id = R.id.income_rows;
      DynamicRowsLinerLayout incomeRows = ViewBindings.findChildViewById(rootView, id);
      if (incomeRows == null) {
        break missingId;
      }

      id = R.id.income_transfer_details_picker;
      AccountsPickerView incomeTransferDetailsPicker = ViewBindings.findChildViewById(rootView, id);
      if (incomeTransferDetailsPicker == null) {
        break missingId;
      }

      id = R.id.knp_picker;
      KnpPicker knpPicker = ViewBindings.findChildViewById(rootView, id);
      if (knpPicker == null) {
        break missingId;
      }

      id = R.id.narrative_view;
      NarrativeView narrativeView = ViewBindings.findChildViewById(rootView, id);
      if (narrativeView == null) {
        break missingId;
      }

      id = R.id.residence_picker;
      ResidencePicker residencePicker = ViewBindings.findChildViewById(rootView, id);
      if (residencePicker == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups came back null.
      return new IncomeTransferDetailsFragmentBinding((RelativeLayout) rootView,
          addAccountAgreement, countryPicker, countryResidenceContainer,
          economySectorKnpNarrativeContainer, economySectorPicker, incomeAcceptBtn,
          incomeAgreementCheckbox, incomeCancelBtn, incomeComments, incomeDocPicker, incomeProgress,
          incomeRows, incomeTransferDetailsPicker, knpPicker, narrativeView, residencePicker);
    }
    // Resolves the id of the first failed lookup to its full resource name, so the exception text
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
