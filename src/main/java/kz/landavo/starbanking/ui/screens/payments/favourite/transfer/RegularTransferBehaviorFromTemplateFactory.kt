/*
 * Builds the same three kinds of regular transfer behavior as the item factory, but from a
 * TransferFavouriteDvo saved as a template. create dispatches on transferType. Each builder reads
 * receiver and debit details from the nullable accountCr and accountDb objects rather than from a
 * key-value parameter list. The amount is passed through as a Double in every branch. A null
 * accountDb makes the debit picker use productId 0.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.payments.favourite.TransferFavouriteDvo
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnCrFilter
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferPhoneDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.TemplateTransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.toSingle

/**
 * accountsMapper defaults to the instance provided by the dependency injector, which is reached
 * through an injector extension on a throwaway Any(). Passing a mapper explicitly skips that
 * lookup.
 */
class RegularTransferBehaviorFromTemplateFactory(
    private val accountsMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper()
) : TransferBehaviorFactory<TransferFavouriteDvo> {

    override fun create(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Matching is the same exact string match as in the item factory. An unrecognised type
        // gives a Single that errors with NoSuchElementException when subscribed.
        return when (dvo.transferType) {
            "OWN_TRANSFER" -> createRegularTransferOwnBehavior(dvo)
            "ACCOUNT_TRANSFER" -> createRegularTransferByRequisiteBehavior(dvo)
            "PHONE_TRANSFER" -> createRegularTransferByPhoneBehavior(dvo)
            else -> Observable.empty<TransferNavigationBehavior>().firstOrError()
        }
    }

    /**
     * The debit side here uses TransferOwnDbFilter(true), whereas the item factory uses
     * TransferDefaultDbFilter for its own-transfer branch as well.
     */
    private fun createRegularTransferOwnBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // A null accountCr or accountDb gives productId 0. Pickers keep their default clickable
        // state, and none of the behaviors built in this class receives an id.
        val crBehavior = TemplateTransferOwnAccountsCrBehavior(
            productId = dvo.accountCr?.id ?: 0,
            transferFilter = RegularTransferOwnCrFilter()
        )
        val dbBehavior = TransferDefaultDbAccountsBehavior(
            productId = dvo.accountDb?.id ?: 0,
            transferFilter = TransferOwnDbFilter(true)
        )
        return RegularTransferOwnBehavior(crBehavior, dbBehavior, dvo.amount.value.toDouble()).toSingle()
    }

    private fun createRegularTransferP2pBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        val crBehavior = P2pAccountsCrBehavior(accountsMapper.mapHistoryAccount(dvo.accountCr))
        return RegularTransferP2pBehavior(crBehavior, amount = dvo.amount.value.toDouble()).toSingle()
    }

    /**
     * dvo.id must parse as a Long. Unlike the toLongOrNull used by the item factory, toLong throws
     * NumberFormatException, and that exception leaves create directly instead of arriving through
     * the Single. The receiver name comes from dvo.name, not from accountCr.
     */
    private fun createRegularTransferByRequisiteBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Missing accountCr fields become "", and narrative, kbe and knp are always empty.
        // psysIcon receives dvo.icon, where the item factory passes null.
        val requisiteBehavior = TransferRequisitesPickerBehavior(
            currentRequisite = RequisiteItemDvo(
                id = dvo.id.toLong(),
                accountDb = dvo.accountDb?.value ?: "",
                accountCr = dvo.accountCr?.value ?: "",
                name = dvo.name,
                iinCr = dvo.accountCr?.iin ?: "",
                narrative = "",
                kbe = "",
                knp = "",
                bank = dvo.accountCr?.bank ?: "",
                direction = dvo.accountCr?.transferDirection ?: "",
                currency = dvo.amount.currency,
                psysIcon = dvo.icon,
                isFromTemplate = true
            )
        )
        // The debit account is preselected by accountDb's id, or 0 when accountDb is null. It uses
        // the same filter arguments as the phone branch.
        val dbBehavior = TransferDefaultDbAccountsBehavior(
            productId = dvo.accountDb?.id ?: 0,
            transferFilter = TransferDefaultDbFilter(true, true)
        )
        return RegularTransferByRequisiteBehavior(
            accountDbBehavior = dbBehavior,
            accountCrBehavior = requisiteBehavior,
            amount = dvo.amount.value.toDouble()
        ).toSingle()
    }

    /**
     * Phone and bic both come from accountCr, its value and its bank respectively, and each
     * becomes "" when accountCr is null. The item factory instead reads the bic from a BANK
     * parameter.
     */
    private fun createRegularTransferByPhoneBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        val phoneBehavior = TransferPhoneAccountCrBehavior(
            phone = dvo.accountCr?.value ?: "",
            bic = dvo.accountCr?.bank ?: ""
        )
        val dbBehavior = TransferPhoneDbAccountsBehavior(
            productId = dvo.accountDb?.id ?: 0,
            transferFilter = TransferDefaultDbFilter(true, true)
        )
        return RegularTransferByPhoneBehavior(
            accountDbBehavior = dbBehavior,
            accountCrBehavior = phoneBehavior,
            amount = dvo.amount.value.toDouble()
        ).toSingle()
    }

}
