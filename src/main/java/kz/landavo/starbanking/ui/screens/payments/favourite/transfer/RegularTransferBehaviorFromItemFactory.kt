/*
 * Turns a RegularItemDvo that describes an existing regular transfer into a
 * TransferNavigationBehavior wrapped in an RxJava Single. create switches on the transferType
 * string. Each branch builds a debit account picker and a receiver picker, then combines them with
 * the amount and the parsed regular id. Receiver details come either straight from accountCrValue
 * or from key lookups in dvo.parameters. The class holds no state, so each create call builds
 * fresh behavior objects.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.ui.screens.payments.favourite.RegularItemDvo
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnCrFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferPhoneDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.TemplateTransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.toSingle

/**
 * Builds a transfer behavior from a RegularItemDvo. Every picker here is created with canClickable =
 * false, unlike in the template factory.
 */
class RegularTransferBehaviorFromItemFactory : TransferBehaviorFactory<RegularItemDvo> {

    override fun create(dvo: RegularItemDvo): Single<TransferNavigationBehavior> {
        // The match is exact and case-sensitive. Any other type gives a Single that fails with
        // NoSuchElementException on subscription, because firstOrError on an empty Observable has
        // no item to emit.
        return when (dvo.transferType) {
            "OWN_TRANSFER" -> createRegularTransferOwnBehavior(dvo)
            "ACCOUNT_TRANSFER" -> createRegularTransferByRequisiteBehavior(dvo)
            "PHONE_TRANSFER" -> createRegularTransferByPhoneBehavior(dvo)
            else -> Observable.empty<TransferNavigationBehavior>().firstOrError()
        }
    }

    /**
     * Pairs a credit picker keyed by the productId parsed from accountCrValue with a debit picker
     * keyed by accountDbId, then adds the amount.
     */
    private fun createRegularTransferOwnBehavior(dvo: RegularItemDvo): Single<TransferNavigationBehavior> {
        // A non-numeric accountCrValue falls back to productId 0.
        val crBehavior = TemplateTransferOwnAccountsCrBehavior(
            productId = dvo.accountCrValue.toLongOrNull() ?: 0,
            transferFilter = RegularTransferOwnCrFilter(),
            canClickable = false
        )
        // All three builders in this class pass the same TransferDefaultDbFilter arguments for the
        // debit side, so the debit account list is filtered the same way whatever the transfer
        // type.
        val dbBehavior = TransferDefaultDbAccountsBehavior(
            productId = dvo.accountDbId,
            transferFilter = TransferDefaultDbFilter(true, true),
            canClickable = false
        )
        // regularId becomes null, not 0, when dvo.id does not parse as a Long, so the behavior
        // gets no id at all rather than a fallback one.
        return RegularTransferOwnBehavior(crBehavior, dbBehavior, dvo.amount.value.toDouble(), regularId = dvo.id.toLongOrNull()).toSingle()
    }

    /**
     * For a requisite transfer, the receiver is rebuilt as a RequisiteItemDvo from the item's
     * parameters, and the debit account is preselected by accountDbId.
     */
    private fun createRegularTransferByRequisiteBehavior(dvo: RegularItemDvo): Single<TransferNavigationBehavior> {
        val dbBehavior = TransferDefaultDbAccountsBehavior(
            productId = dvo.accountDbId,
            transferFilter = TransferDefaultDbFilter(true, true),
            canClickable = false
        )
        // Receiver fields are looked up in dvo.parameters by key. The first matching entry wins,
        // and a missing key gives "". narrative, kbe and knp are always empty here.
        val requisiteBehavior = TransferRequisitesPickerBehavior(
            currentRequisite = RequisiteItemDvo(
                id = dvo.id.toLongOrNull() ?: 0,
                accountDb = dvo.parameters.find { it.key == "ACCOUNT_DB" }?.value ?: "",
                accountCr = dvo.accountCrValue,
                name = dvo.parameters.find { it.key == "NAME_CR" }?.value ?: "",
                iinCr = dvo.parameters.find { it.key == "IIN" }?.value ?: "",
                narrative = "",
                kbe = "",
                knp = "",
                bank = dvo.parameters.find { it.key == "BANK" }?.value ?: "",
                direction = dvo.parameters.find { it.key == "TRANSFER_DIRECTION" }?.value ?: "",
                currency = dvo.amount.currency,
                psysIcon = null,
                isFromTemplate = true
            ),
            canClickable = false
        )
        // The requisite built above falls back to id 0 for a non-numeric dvo.id, while regularId
        // here becomes null in that case.
        return RegularTransferByRequisiteBehavior(
            accountDbBehavior = dbBehavior,
            accountCrBehavior = requisiteBehavior,
            amount = dvo.amount.value.toDouble(),
            regularId = dvo.id.toLongOrNull()
        ).toSingle()
    }

    /**
     * accountCrValue is used unchanged as the receiver phone, and the bic comes from the BANK
     * parameter, or "" when that key is absent.
     */
    private fun createRegularTransferByPhoneBehavior(dvo: RegularItemDvo): Single<TransferNavigationBehavior> {
        // Uses the phone-specific debit accounts behavior, but with the same filter arguments as
        // the other branches.
        val dbBehavior = TransferPhoneDbAccountsBehavior(
            productId = dvo.accountDbId,
            transferFilter = TransferDefaultDbFilter(true, true),
            canClickable = false
        )
        val phoneBehavior = TransferPhoneAccountCrBehavior(
            phone = dvo.accountCrValue,
            bic = dvo.parameters.find { it.key == "BANK" }?.value ?: "",
            canClickable = false
        )
        return RegularTransferByPhoneBehavior(
            accountDbBehavior = dbBehavior,
            accountCrBehavior = phoneBehavior,
            amount = dvo.amount.value.toDouble(),
            regularId = dvo.id.toLongOrNull()
        ).toSingle()
    }

}
