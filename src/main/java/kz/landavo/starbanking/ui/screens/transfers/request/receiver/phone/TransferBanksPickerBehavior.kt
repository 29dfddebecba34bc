/*
 * Feeds the phone-transfer bank picker: banks load through the transfers use case and then the
 * mapper, and a non-empty preset BIC decides the default bank; otherwise the caller's default BIC
 * or the first listed bank does.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import io.reactivex.Single

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.widgets.pickers.banks.BankItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.banks.BanksPickerBehavior
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class TransferBanksPickerBehavior(
        val bic : String = ""

) : BanksPickerBehavior {

    /**
     * Both dependencies are fetched from the injector on each access, not stored.
     */
    private val transfersUseCase: TransfersUseCase
        get() = Any().injector.transfersUseCase

    private val bankItemsMapper: BankItemsMapper
        get() = Any().injector.bankItemsMapper

    override fun getBanks(): Single<List<BankItemDvo>> {
        return transfersUseCase.getBanks().map{
            bankItemsMapper.mapBankItems(it)
        }
    }

    override fun isDefaultBank(bic: String, defaultBic: String): Boolean {
        return if (this.bic.isNotEmpty()){
            this.bic == bic
        }else{
            bic == defaultBic
        }
    }

    override fun detectDefaultBank(it: List<BankItemDvo>): Optional<BankItemDvo> {

        // Without a preset BIC the first bank in the list becomes the default one
        val item = if (bic.isNotEmpty()){
            it.find { bankItemDvo -> bankItemDvo.bic == bic}
        }else{
            it.firstOrNull()
        }?.apply{
            // The chosen item is flagged in place; with no match or an empty list the Optional is
            // empty.
            isDefaultBank = true
        }

        return item.optional()
    }
}
