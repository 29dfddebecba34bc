/*
 * Rebuilds an editable transfer flow from a past transfer's confirmation behavior, so a transfer
 * from history can be repeated. create checks the runtime type of the confirmation and hands it to
 * the matching private builder. Each builder copies account ids, receiver data and amount into the
 * account behaviors and the transfer behavior that the navigation screens use. Every result is
 * delivered as a Single, and a confirmation type with no branch yields a Single that fails instead
 * of emitting.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.transfers.behaviors.CashbackTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CashbackAccountCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CashbackAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferPhoneDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.RepeatTransferOwnAccountsDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.TemplateTransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferByPhoneConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferByRequisiteConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferCardConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferP2pConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo
import kz.landavo.starbanking.ui.screens.transfers.express.behavior.ExpressTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.confirm.ExpressTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.country.CountryDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.toSingle

class TransferBehaviorFromHistoryFactory : TransferBehaviorFactory<BaseTransferConfirmationBehavior> {
    override fun create(behavior: BaseTransferConfirmationBehavior): Single<TransferNavigationBehavior> {
        // Kotlin takes the first matching is-check, and the smart cast picks the overload, so P2P
        // and card confirmations both end in a TransferP2pBehavior through the two
        // createTransferP2pBehavior overloads. The else branch turns an empty Observable into a
        // Single that errors with NoSuchElementException, so subscribers must handle onError for
        // unsupported types.
        return when (behavior) {
            is TransferOwnConfirmationBehavior -> {
                createTransferOwnBehavior(behavior)
            }
            is TransferByPhoneConfirmationBehavior -> {
                createTransferByPhoneBehavior(behavior)
            }
            is TransferP2pConfirmBehavior -> {
                createTransferP2pBehavior(behavior)
            }
            is TransferCardConfirmBehavior -> {
                createTransferP2pBehavior(behavior)
            }
            is TransferByRequisiteConfirmBehavior -> {
                createTransferByRequisiteBehavior(behavior)
            }
            is ExpressTransferConfirmationBehavior ->{
                createTransferByExpressBehavior((behavior))
            }
            else -> Observable.empty<TransferNavigationBehavior>().firstOrError()
        }
    }

    private fun createTransferOwnBehavior(
        behavior: TransferOwnConfirmationBehavior
    ): Single<TransferNavigationBehavior> {

        // This is an exact, case-sensitive match on the debit account type. A "bonus" confirmation
        // is replayed as a cashback transfer that carries over only the amount and not the account
        // ids, while any other value, including "Bonus", falls through to an ordinary own-account
        // transfer.
        if (behavior.accountDbType == "bonus") {
            return CashbackTransferBehavior(
                CashbackAccountCrBehavior(),
                CashbackAccountDbBehavior(),
                behavior.amount.value.toDouble()
            ).toSingle()
        }
        // Both sides are preselected by id: the credit side uses the template own-accounts
        // behavior and the debit side uses the repeat one, so the replayed transfer opens with the
        // same pair of accounts and the same amount.
        val accountCrBehavior = TemplateTransferOwnAccountsCrBehavior(behavior.accountCrId.toLong())
        val accountDbBehavior =
            RepeatTransferOwnAccountsDbBehavior(behavior.accountDbId.toLong())

        return TransferOwnBehavior(
            accountCrBehavior = accountCrBehavior,
            accountDbBehavior = accountDbBehavior,
            amount = behavior.amount.value.toDouble()
        ).toSingle()
    }

    /**
     * Builds a P2P transfer from the confirmation's stored credit and debit accounts, passed on as
     * they are, plus the amount as a Double.
     */
    private fun createTransferP2pBehavior(
        behavior: TransferP2pConfirmBehavior
    ): Single<TransferNavigationBehavior> {
        val accountCrBehavior = P2pAccountsCrBehavior(behavior.accountCr)
        val accountDbBehavior = P2pAccountDbBehavior(behavior.accountDb)
        val amount = behavior.amount.value.toDouble()
        return TransferP2pBehavior(
            accountsCrBehavior = accountCrBehavior,
            accountsDbBehavior = accountDbBehavior,
            amount = amount
        ).toSingle()
    }

    /**
     * This overload has the same body as the P2P one above, so card transfers from history are
     * reopened as P2P transfers.
     */
    private fun createTransferP2pBehavior(
        behavior: TransferCardConfirmBehavior
    ): Single<TransferNavigationBehavior> {
        val accountCrBehavior = P2pAccountsCrBehavior(behavior.accountCr)
        val accountDbBehavior = P2pAccountDbBehavior(behavior.accountDb)
        val amount = behavior.amount.value.toDouble()
        return TransferP2pBehavior(
            accountsCrBehavior = accountCrBehavior,
            accountsDbBehavior = accountDbBehavior,
            amount = amount
        ).toSingle()
    }

    private fun createTransferByRequisiteBehavior(
        behavior: TransferByRequisiteConfirmBehavior
    ): Single<TransferNavigationBehavior> {

        // The template's requisite is shown chosen: resident 0, its bank icon, marked as from a
        // template and selected.
        val requisiteDvo = (
            RequisiteItemDvo(
                id = behavior.templateId,
                accountDb = behavior.accountDb,
                accountCr = behavior.accountCr,
                name = behavior.name,
                iinCr = behavior.iinCr,
                knp = behavior.knp,
                kbe = behavior.kbe,
                narrative = behavior.narrative,
                bank = behavior.bankBic,
                direction = behavior.direction,
                currency = behavior.amount.currency,
                resident = 0,
                psysIcon = behavior.bankIcon,
                isFromTemplate = true,
                isSelected = true
            )
            )
        // The credit side is a requisite picker seeded with this single prebuilt item, so the
        // recipient appears already chosen.
        val accountCrBehavior = TransferRequisitesPickerBehavior(requisiteDvo)

        // The debit account string is parsed as the product id that selects the default debit
        // account; it is the same value written into the requisite item's accountDb above.
        val accountDbBehavior = TransferDefaultDbAccountsBehavior(productId = behavior.accountDb.toLong())

        val amount = behavior.amount.value.toDouble()

        return TransferByRequisiteBehavior(
            accountDbBehavior = accountDbBehavior,
            accountCrBehavior = accountCrBehavior,
            amount = amount
        ).toSingle()
    }

    private fun createTransferByPhoneBehavior(
        behavior: TransferByPhoneConfirmationBehavior
    ): Single<TransferNavigationBehavior> {

        // The receiver is located by phone and bank BIC, and the debit account is preselected by
        // its parsed id.
        val accountCrBehavior = TransferPhoneAccountCrBehavior(behavior.phone, behavior.bankBic)
        val accountDbBehavior = TransferPhoneDbAccountsBehavior(behavior.accountDbId.toLong())
        val amount = behavior.amount.value.toDouble()

        return TransferByPhoneBehavior(
            accountDbBehavior = accountDbBehavior,
            accountCrBehavior = accountCrBehavior,
            amount = amount
        ).toSingle()
    }

    private fun createTransferByExpressBehavior(
        behavior: ExpressTransferConfirmationBehavior
    ): Single<TransferNavigationBehavior>  {
        // Express transfers are restored through a Retry value rather than through account
        // behaviors, with the country marked selected. The debit id is parsed leniently: "42"
        // gives 42L, while a blank or non-numeric id gives 0L instead of throwing.
        val retry = ExpressTransferDvo.Retry(
                productId = behavior.accountDbId.toLongOrNull() ?: 0L,
                selectedCountry = CountryDvo(behavior.countryCode, behavior.countryName, isSelected = true),
                selectedStateCode = behavior.stateCode,
                selectedCityName = behavior.cityName,
                amountDb = behavior.amountDb,
                amountCr = behavior.amountCr,
                isSpanishFormat = behavior.isSpanishFormat,
                firstName = behavior.firstName,
                lastName = behavior.lastName,
                middleName = behavior.middleName,
                isResident = behavior.resident,
                iin = behavior.iin
            )
            // The retry state is the only input the express behavior receives here.
            return ExpressTransferBehavior(retry)
                .toSingle()
    }
}
