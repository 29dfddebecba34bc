/*
 * Checks the income transfer acceptance form in a fixed order and, only when every check passes,
 * builds the request parameters and hands them to the caller. It reads selections from the
 * country, residence, economy sector and KNP pickers found inside two container views, plus the
 * document picker, account picker and a checkbox. The first failing check ends the call without
 * invoking the block, setting an error on that picker where one is assigned. For containers that
 * are not visible, the matching parameters fall back to values already held in the
 * IncomingTransferModel.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.view.View
import android.widget.CheckBox
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryDvo
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryPicker
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocItemDvo
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocumentPicker
import kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory.EconomySectorPicker
import kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory.NarrativeView
import kz.landavo.starbanking.ui.screens.transfers.income.knp.KnpPicker
import kz.landavo.starbanking.ui.screens.transfers.income.residence.ResidenceDvo
import kz.landavo.starbanking.ui.screens.transfers.income.residence.ResidencePicker
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbeDvo
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class IncomeAcceptValidator {
  fun acceptValidation(
    vCountryContainer: View,
    vEconomyContainer: View,
    vDocPicker: DocumentPicker,
    vAccountPicker: AccountsPickerView,
    vCheckBox: CheckBox,
    incomeTransfer: IncomingTransferModel?,
    block: (Pair<DocItemDvo, HashMap<String, Any>>) -> Unit
  ) {
    val params = hashMapOf<String, Any>()

    val vCountryPicker = vCountryContainer.findViewById<CountryPicker>(R.id.country_picker)
    val vResidencePicker = vCountryContainer.findViewById<ResidencePicker>(R.id.residence_picker)
    val vEconomySector = vEconomyContainer.findViewById<EconomySectorPicker>(R.id.economy_sector_picker)
    val vKnpPicker = vEconomyContainer.findViewById<KnpPicker>(R.id.knp_picker)
    val vNarrative = vEconomyContainer.findViewById<NarrativeView>(R.id.narrative_view)
    val country: Optional<CountryDvo> = vCountryPicker.getSelectedCountry()
    val residence: Optional<ResidenceDvo> = vResidencePicker.getSelectedResidence()
    val economySector: Optional<KbeDvo> = vEconomySector.getSelectedEconomySector()
    val knp: Optional<KnpItemDvo> = vKnpPicker.getSelectedKnp()

    val account: Optional<AccountItemDvo> = vAccountPicker.getSelectedAccount()
    val doc = vDocPicker.getDocItem()

    // A null transfer ends validation silently: no error is shown and block is not called.
    val details = incomeTransfer ?: return
    // Checks run only for visible containers, and each when flags only the first missing
    // selection; for example, with neither country nor residence chosen, only the country picker
    // gets an error.
    if (vCountryContainer.visible()) {
      when {
        country.isNotPresent() -> {
          vCountryPicker.error = Localizer.getString(R.string.shared_choose)
          return
        }
        residence.isNotPresent() -> {
          vResidencePicker.error = Localizer.getString(R.string.income_transfer_choose_residence)
          return
        }
      }
    }
    if (vEconomyContainer.visible()) {
      when {
        economySector.isNotPresent() -> {
          vEconomySector.error = Localizer.getString(R.string.income_transfer_choose_economy_sector)
          return
        }
        knp.isNotPresent() -> {
          vKnpPicker.error = Localizer.getString(R.string.income_transfer_choose_knp)
          return
        }
        // No error text is assigned here, unlike the picker branches; the result of the narrative
        // view's own isValid decides.
        vNarrative.isValid().not() -> {
          return
        }
      }
    }

    // No error text is set by this method for the document picker or the checkbox below.
    if (vDocPicker.isValid().not()) {
      return
    }
    if (account.isNotPresent()) {
      vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
      return
    }

    if (vCheckBox.isChecked.not()) {
      return
    }

    params["ACTION"] = "EXPAY_ACCEPT"
    params["REFER"] = details.refer
    params["ACCOUNT_ID_CR"] = account.get().id
    params["DOC_DATE"] = doc.docDate
    params["DOC_TYPE"] = doc.docType
    params["DOC_NUM"] = doc.docNumber
    // Visibility is checked again for each field, so knp.get() is reached only after the KNP check
    // above passed for the same visible container.
    params["KNP"] = if (vEconomyContainer.visible()) {
      knp.get().code
    } else {
      details.knp
    }
    params["NARRATIVE"] = if (vEconomyContainer.visible()) {
      vNarrative.vNarrativeEdit.text.toString()
    } else {
      details.narrative
    }
    // KBE joins the residence code and the economy sector code as strings; for example, "1" and
    // "9" give "19".
    params["KBE"] = if (vEconomyContainer.visible()) {
      residence.get().code + economySector.get().code
    } else {
      details.kbe
    }
    // When the country container is hidden, COUNTRY comes from the credit account's country code.
    params["COUNTRY"] = if (vCountryContainer.visible()) {
      country.get().code
    } else {
      details.accountCr.country.code
    }

    // The block receives the document item together with the filled parameter map.
    block.invoke(Pair(doc, params))
  }
}
