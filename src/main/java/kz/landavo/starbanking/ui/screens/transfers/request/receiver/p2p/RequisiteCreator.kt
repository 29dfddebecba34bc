/*
 * Converts a picked account item into a Requisite for a P2P transfer, choosing the requisite kind
 * from the item's accountType; unknown kinds yield null. The debit or credit argument only matters
 * for "pan" items. Token items fall back to an IDN requisite when they carry no token.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p

import kz.landavo.starbanking.data.model.api.transfers.p2p.Requisite
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

class RequisiteCreator {

    companion object {
        const val DEBIT = "debit"
        const val CREDIT = "credit"
    }

    /**
     * The accountType parameter is the transfer side, while dvo.accountType is the item kind; only
     * the latter selects the branch.
     */
    fun create(accountType: String, dvo: AccountItemDvo): Requisite? =
            when (dvo.accountType) {
                "pan" -> getPanRequisite(accountType, dvo)
                "token" -> getTokenRequisite(dvo)
                "card" -> idnRequisite(dvo)
                else -> null
            }

    private fun getPanRequisite(accountType: String, dvo: AccountItemDvo): Requisite {
        // Any value other than DEBIT, including CREDIT, takes the credit branch.
        return if (accountType == DEBIT)
            getDebitPanRequisite(dvo)
        else
            getCreditPanRequisite(dvo)
    }

    private fun getDebitPanRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite(
                type = "PAN",
                pan = dvo.request?.pan,
                exp = dvo.request?.exp,
                cvc = dvo.request?.cvc
        )
    }

    /**
     * Only the card number is sent here; exp and cvc are left out.
     */
    private fun getCreditPanRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite(
                type = "PAN",
                pan = dvo.request?.pan
        )
    }

    private fun getTokenRequisite(dvo: AccountItemDvo): Requisite {
        // An item of kind "token" with an empty token is sent as an IDN requisite instead.
        return if (dvo.token.isNotEmpty())
            tokenRequisite(dvo)
        else
            idnRequisite(dvo)
    }

    private fun idnRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite(
                type = "IDN",
                idn = dvo.idn
        )
    }

    private fun tokenRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite(
                type = "TOKEN",
                token = dvo.token,
                idn = if (dvo.idn.isNotEmpty()) dvo.idn else null
        )
    }
}
