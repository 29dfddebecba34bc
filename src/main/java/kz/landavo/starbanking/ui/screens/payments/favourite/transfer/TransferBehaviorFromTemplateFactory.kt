/*
 * Turns a saved favourite transfer into the transfer flow that reopens it for editing. create
 * switches on the transferType string, and each builder fills the receiver side from the
 * favourite's optional accounts, plus the debit side for own transfers. Amounts are never passed,
 * so the transfer behaviors fall back to their constructor defaults. Results arrive as a Single,
 * and an unrecognised type yields a failing one.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.payments.favourite.TransferFavouriteDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.TemplateTransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.toSingle

/**
 * The account mapper defaults to the one provided by the DI component; a caller may pass its own.
 */
class TransferBehaviorFromTemplateFactory(
    private val accountsMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper()
) : TransferBehaviorFactory<TransferFavouriteDvo> {
    override fun create(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Matching is exact and case-sensitive, so any other value, such as "phone_transfer",
        // gives a Single that errors with NoSuchElementException.
        return when (dvo.transferType) {
            "PHONE_TRANSFER" -> {
                createTransferByPhoneBehavior(dvo)
            }
            "OWN_TRANSFER" -> {
                createTransferOwnBehavior(dvo)
            }
            "ACCOUNT_TRANSFER" -> {
                createTransferByRequisiteBehavior(dvo)
            }
            "CARD_TRANSFER" -> {
                createTransferP2pBehavior(dvo)
            }
            else -> Observable.empty<TransferNavigationBehavior>().firstOrError()
        }
    }

    private fun createTransferOwnBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Missing accounts do not throw: an absent credit id becomes 0 and an absent debit id
        // becomes -1, and the debit list is narrowed by TransferOwnDbFilter.
        val accountCrBehavior =TemplateTransferOwnAccountsCrBehavior(dvo.accountCr?.id ?: 0)
        val accountDbBehavior =
            TransferDefaultDbAccountsBehavior(dvo.accountDb?.id ?: -1, TransferOwnDbFilter())
        return TransferOwnBehavior(
            accountCrBehavior = accountCrBehavior,
            accountDbBehavior = accountDbBehavior
        ).toSingle()
    }

    private fun createTransferP2pBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // The favourite's credit account, which may be null, is converted by the mapper's history
        // mapping before it is handed to the P2P receiver behavior.
        val accountCrBehavior =
            P2pAccountsCrBehavior(accountsMapper.mapHistoryAccount(dvo.accountCr))
        return TransferP2pBehavior(
            accountsCrBehavior = accountCrBehavior
        ).toSingle()
    }

    private fun createTransferByRequisiteBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // The template's recipient becomes one selected requisite item. Fields the favourite lacks
        // (KNP, KBE, narrative) are left blank, and every absent credit-account field becomes an
        // empty string.
        val accountCrBehavior = TransferRequisitesPickerBehavior(
            RequisiteItemDvo(
                id = dvo.id.toLong(),
                accountDb = dvo.accountDb?.value ?: "",
                accountCr = dvo.accountCr?.value ?: "",
                name = dvo.name,
                iinCr = dvo.accountCr?.iin ?: "",
                knp = "",
                kbe = "",
                narrative = "",
                bank = dvo.accountCr?.bank ?: "",
                direction = dvo.accountCr?.transferDirection ?: "",
                currency = dvo.amount.currency,
                resident = 0,
                psysIcon = dvo.icon,
                isFromTemplate = true,
                isSelected = true
            )
        )
        // No product id or filter is given here, unlike the debit side of an own transfer.
        val accountDbBehavior = TransferDefaultDbAccountsBehavior()

        return TransferByRequisiteBehavior(
            accountDbBehavior = accountDbBehavior,
            accountCrBehavior = accountCrBehavior
        ).toSingle()
    }

    private fun createTransferByPhoneBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // The phone number and bank BIC both come from the credit account, as its value and its
        // bank; with no credit account, both are empty strings.
        val accountCrBehavior = TransferPhoneAccountCrBehavior(
            phone = dvo.accountCr?.value ?: "",
            bic = dvo.accountCr?.bank ?: ""
        )
        return TransferByPhoneBehavior(
            accountCrBehavior = accountCrBehavior
        ).toSingle()
    }

}
