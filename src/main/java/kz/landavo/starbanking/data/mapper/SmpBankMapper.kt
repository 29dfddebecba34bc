/*
 * Builds a bank picker item from an SMP bank, copying its bic and name and attaching the caller's
 * direction.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.payments.SmpBank
import kz.landavo.starbanking.ui.widgets.pickers.banks.BankItemDvo

object SmpBankMapper {

    /**
     * direction is passed through unchanged.
     */
    fun toBankItemDvo (smpBank: SmpBank, direction: String) =
        BankItemDvo(bic = smpBank.bic,
            name = smpBank.name,
            direction = direction)
}
