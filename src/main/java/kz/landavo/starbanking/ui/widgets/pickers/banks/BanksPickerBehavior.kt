/*
 * Supplies banks as a Single plus default-bank rules; the detection and selection hooks default to
 * empty and to a no-op.
 */
package kz.landavo.starbanking.ui.widgets.pickers.banks

import io.reactivex.Single
import kz.landavo.starbanking.utils.Optional

interface BanksPickerBehavior {
    fun isDefaultBank(bic: String, defaultBic: String): Boolean
    fun detectDefaultBank(it: List<BankItemDvo>): Optional<BankItemDvo> = Optional.empty()
    fun onBankSelected(bank: BankItemDvo) = Unit

    fun getBanks(): Single<List<BankItemDvo>>
}
