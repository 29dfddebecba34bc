/*
 * Drives a transfer from one of the user's own accounts to a receiver chosen by bank requisites,
 * passing the amount and both pickers to BaseTransferBehavior. doValidation runs the base checks,
 * requests the commission and warns when the currencies differ, while isValid requires a positive
 * amount and both selections. onActionClicked checks the source balance against the inherited
 * lastAmount plus lastCommission and may ask for KNP/KBE. Otherwise it opens a confirmation
 * session and then runs the base action.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferByRequisiteConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.FillKnpAction
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

@Parcelize
class TransferByRequisiteBehavior(
        private val accountDbBehavior: TransferOwnAccountDbPickerBehavior = TransferDefaultDbAccountsBehavior(),
        private val accountCrBehavior: TransferRequisitesPickerBehavior = TransferRequisitesPickerBehavior(),
        private val amount: Double = 0.0
) : BaseTransferBehavior(amount, accountCrBehavior, accountDbBehavior) {

    companion object {
        /**
         * Request code given to the different-currency information popup.
         */
        const val DIFFERENT_CURRENCY_REQUEST_CODE = 9849
    }

    override fun observeTitle(): Observable<String> =
            Observable.just(Localizer.getString(R.string.transfers_by_requisite_title).toLowerCase().capitalize())

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // Both casts yield null for an unset picker or another item type, so these lines throw in
        // that case.
        val sourceAccount = accountDb()!!
        val receiverAccount = accountCr()!!

        // check amount
        val amount = sourceAccount.amount?.value?.toDouble() ?: 0.0
        // The balance must cover amount plus commission: with balance 1000, amount 950 and
        // commission 60, the total is 1010 > 1000, so the not-enough-funds popup is returned. A
        // missing balance counts as 0.
        if (amount < lastAmount + lastCommission.value.toDouble()) {
            return VmAction { showFundsNotEnoughPopup(it) }.toSingle()
        }

        // fill knp kbe
        if (receiverAccount.needShowFillKnpKbe) {
            // The receiver still lacks KNP/KBE, so the fill request is emitted and a no-op action
            // is returned; no session is created until they are filled.
            actionSubject.onNext(FillKnpAction().optional())
            return VmAction {}.toSingle()
        }

        // create confirmation session, then continue with the base action
        return makeTransferUseCase.createConfirmationSession(TransferByRequisiteConfirmBehavior(
                bankBic = receiverAccount.bank,
                accountDb = sourceAccount.id,
                accountDbType = sourceAccount.type,
                templateId = receiverAccount.id,
                accountCr = receiverAccount.accountCr,
                iinCr = receiverAccount.iinCr,
                name = receiverAccount.getHolderName(),
                amount = Amount(lastAmount, sourceAccount.amount?.currency ?: ""),
                knp = receiverAccount.knp,
                kbe = receiverAccount.kbe,
                resident = receiverAccount.resident,
                commission = lastCommission,
                narrative = receiverAccount.narrative,
                direction = receiverAccount.direction
        ))
                .flatMap {
                    // Runs only after the confirmation session Single succeeds; an error there
                    // skips both the base action and onConfirmed.
                    super.onActionClicked {
                        onConfirmed.invoke()
                    }
                }
    }

    override fun doValidation(): Single<VmAction> {
        return VmAction {
            super.doValidation()

            // get commission
            val direction = accountCr()?.direction ?: ""
            // A missing or non-numeric source id is sent as 0.
            val accountId = accountDb()?.id?.toIntOrNull() ?: 0
            getCommission("ACCOUNT", direction, accountId)

            // show information popup if currency not equals
            if (!isCurrencyEquals()) {
                // The VmAction argument must be an Activity here, or the cast throws.
                DefaultPopup.showInformationPopup(it as Activity, title = Localizer.getString(R.string.shared_attention),
                        message = Localizer.getString(R.string.transfer_by_requisite_different_currency_error),
                        request = DIFFERENT_CURRENCY_REQUEST_CODE)
            }
        }.toSingle()
    }

    override fun isValid(): Boolean {
        return lastAmount > 0 && accountCr() != null && accountDb() != null
    }

    private fun isCurrencyEquals(): Boolean {
        if (accountDb() != null && accountCr() != null) {
            // The receiver currency comes from account3pDvo when present, else from the requisite
            // itself; the source must have an amount, or this throws. With either side unset the
            // check passes, so no popup is shown.
            return accountDb()!!.amount!!.currency == (accountCr()!!.account3pDvo?.currency ?: accountCr()!!.currency)
        }
        return true
    }

    private fun accountDb() = accountDb as? AccountItemDvo

    private fun accountCr() = accountCr as? RequisiteItemDvo

}
