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
 * Builds a transfer behavior from a TransferFavouriteDvo. The default mapper is taken from the
 * injector each time the factory is constructed.
 */
class RegularTransferBehaviorFromTemplateFactory(
    private val accountsMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper()
) : TransferBehaviorFactory<TransferFavouriteDvo> {

    override fun create(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Uses the same type keys as the item factory. Any other transferType fails with
        // NoSuchElementException.
        return when (dvo.transferType) {
            "OWN_TRANSFER" -> createRegularTransferOwnBehavior(dvo)
            "ACCOUNT_TRANSFER" -> createRegularTransferByRequisiteBehavior(dvo)
            "PHONE_TRANSFER" -> createRegularTransferByPhoneBehavior(dvo)
            else -> Observable.empty<TransferNavigationBehavior>().firstOrError()
        }
    }

    private fun createRegularTransferOwnBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // A null accountCr or accountDb gives selectedId 0. Pickers keep their default enabled
        // state, and none of the behaviors built in this class receives an id.
        val crBehavior = TemplateTransferOwnAccountsCrBehavior(
            selectedId = dvo.accountCr?.id ?: 0,
            filter = RegularTransferOwnCrFilter()
        )
        // Own transfers use TransferOwnDbFilter here, while the item factory uses
        // TransferDefaultDbFilter(true, true) for the same type.
        val dbBehavior = TransferDefaultDbAccountsBehavior(
            selectedId = dvo.accountDb?.id ?: 0,
            filter = TransferOwnDbFilter(true)
        )
        return RegularTransferOwnBehavior(crBehavior, dbBehavior, dvo.amount.value.toDouble()).toSingle()
    }

    private fun createRegularTransferP2pBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        val crBehavior = P2pAccountsCrBehavior(accountsMapper.mapHistoryAccount(dvo.accountCr))
        return RegularTransferP2pBehavior(crBehavior, amount = dvo.amount.value.toDouble()).toSingle()
    }

    private fun createRegularTransferByRequisiteBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Missing accountCr fields become "", and bic, kbe and knp are always empty.
        // requestBuilder receives dvo.icon, where the item factory passes null.
        val requisiteBehavior = TransferRequisitesPickerBehavior(
            selectedRequisite = RequisiteItemDvo(
                id = dvo.id.toLong(),
                accountDb = dvo.accountDb?.value ?: "",
                aacountCr = dvo.accountCr?.value ?: "",
                nameCr = dvo.name,
                iinbin = dvo.accountCr?.iin ?: "",
                bic = "",
                kbe = "",
                knp = "",
                bankName = dvo.accountCr?.bank ?: "",
                direction = dvo.accountCr?.transferDirection ?: "",
                currency = dvo.amount.currency,
                requestBuilder = dvo.icon,
                isTemplate = true,
                isRegular = true
            )
        )
        val dbBehavior = TransferDefaultDbAccountsBehavior(
            selectedId = dvo.accountDb?.id ?: 0,
            filter = TransferDefaultDbFilter(true, true)
        )
        return RegularTransferByRequisiteBehavior(
            ownAccountsDbPickerBehavior = dbBehavior,
            paymentReceiverBehavior = requisiteBehavior,
            amount = dvo.amount.value.toDouble()
        ).toSingle()
    }

    private fun createRegularTransferByPhoneBehavior(dvo: TransferFavouriteDvo): Single<TransferNavigationBehavior> {
        // Phone and bank both come from accountCr, and each is "" when accountCr is null.
        val phoneBehavior = TransferPhoneAccountCrBehavior(
            phone = dvo.accountCr?.value ?: "",
            bank = dvo.accountCr?.bank ?: ""
        )
        val dbBehavior = TransferPhoneDbAccountsBehavior(
            selectedId = dvo.accountDb?.id ?: 0,
            filter = TransferDefaultDbFilter(true, true)
        )
        return RegularTransferByPhoneBehavior(
            ownAccountsDbPickerBehavior = dbBehavior,
            paymentReceiverBehavior = phoneBehavior,
            amount = dvo.amount.value.toDouble()
        ).toSingle()
    }

}
