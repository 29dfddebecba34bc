/*
 * Turns bank DTOs into picker items in the same order, replacing any null name, BIC or direction
 * with an empty string.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import javax.inject.Inject
import javax.inject.Singleton

import kz.landavo.starbanking.data.model.api.transfers.BankItemDto
import kz.landavo.starbanking.ui.widgets.pickers.banks.BankItemDvo

@Singleton
class BankItemsMapper @Inject constructor() {

    fun mapBankItems(banks: List<BankItemDto>): List<BankItemDvo>{
        return banks.map { BankItemDvo(it.name.orEmpty(),it.bic.orEmpty(),it.direction.orEmpty())
        }
    }
}
