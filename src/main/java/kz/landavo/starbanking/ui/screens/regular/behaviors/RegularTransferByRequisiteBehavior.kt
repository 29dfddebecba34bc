/*
 * Drives the screen for setting up a recurring transfer from one of the user's own accounts to a
 * payee given by bank requisites, building on BaseRegularTransferBehavior's shared state such as
 * lastAmount, lastCommission and the period fields. Validation requests the commission and warns
 * when the debit and credit currencies differ, while isValid gates the action on amount, both
 * selections and the recurrence settings. On the action click it either asks for missing KNP/KBE
 * codes or opens a confirmation session filled from both selections, then hands over to the base
 * class. The behavior is Parcelable, and its write and read sides must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.RegularTransferByRequisiteConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.FillKnpAction
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class RegularTransferByRequisiteBehavior(
        private val accountDbBehavior: TransferOwnAccountDbPickerBehavior,
        private val accountCrBehavior: TransferRequisitesPickerBehavior,
        private val amount: Double = 0.0,
        private val regularId: Long? = null
) : BaseRegularTransferBehavior(accountDbBehavior, accountCrBehavior, amount, regularId) {

    /**
     * Lowercasing before capitalize turns an all-caps resource string into sentence case, with
     * only the first letter upper-case.
     */
    private val title = Localizer.getString(R.string.transfers_by_requisite_title).toLowerCase().capitalize()

    override fun observeTitle(): Observable<String> = Observable.just(title)

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // Both lookups throw if a picker is empty or holds a value of another type.
        val fromAcc = accountDb()!!
        val toAcc = accountCr()!!

        fromAcc.amount?.value?.toDouble()

        // When the requisite still lacks KNP/KBE codes, a FillKnpAction is emitted and an empty
        // action returned, so no confirmation session is created.
        if (toAcc.needShowFillKnpKbe) {
            actionSubject.onNext(FillKnpAction().optional())
            return VmAction {}.toSingle()
        }

        // The base onActionClicked runs only after the session is created, so a failed session
        // stops the flow before onConfirmed can be reached.
        return makeTransferUseCase.createConfirmationSession(
                RegularTransferByRequisiteConfirmBehavior(
                        bankBic = toAcc.bank,
                        accountDb = fromAcc.id,
                        accountDbType = fromAcc.type,
                        templateId = toAcc.id,
                        accountCr = toAcc.accountCr,
                        iinCr = toAcc.iinCr,
                        name = toAcc.getHolderName(),
                        amount = Amount(lastAmount, fromAcc.amount?.currency.orEmpty()),
                        knp = toAcc.knp,
                        kbe = toAcc.kbe,
                        resident = toAcc.resident,
                        commission = lastCommission,
                        narrative = toAcc.narrative,
                        direction = toAcc.direction,
                        transferTitle = title,
                        regularTemplateName = lastRegularName,
                        period = lastPeriod,
                        weekday = lastWeekday,
                        periodDate = lastDate,
                        periodEndDate = lastEndDate,
                        regularId = regularId
                )
        )
                .flatMap { super.onActionClicked { onConfirmed() } }
    }

    /**
     * The work runs inside the VmAction, so nothing happens until the action is executed.
     */
    override fun doValidation(): Single<VmAction> {
        return VmAction {
            super.doValidation()

            // Missing values fall back to defaults: no direction gives an empty string, and a
            // debit id that is absent or not numeric, such as "12a", gives 0.
            getCommission(
                    "ACCOUNT",
                    accountCr()?.direction ?: "",
                    accountDb()?.id?.toIntOrNull() ?: 0
            )

            if (!isCurrencyEquals()) {
                DefaultPopup.showInformationPopup(
                        it,
                        Localizer.getString(R.string.shared_attention),
                        Localizer.getString(R.string.transfer_by_requisite_different_currency_error),
                        DIFFERENT_CURRENCY_REQUEST_CODE
                )
            }
        }.toSingle()
    }

    /**
     * An amount of 0 fails here even when both accounts are picked.
     */
    override fun isValid(): Boolean {
        return lastAmount > 0 && accountCr() != null && accountDb() != null && isRegularValid()
    }

    /**
     * Returns true until both sides are picked, so the mismatch popup appears only once there is
     * something to compare.
     */
    private fun isCurrencyEquals(): Boolean =
            if (accountDb() != null && accountCr() != null) {
                // The credit currency comes from account3pDvo when present, otherwise from the
                // requisite itself.
                accountDb()!!.amount!!.currency == (accountCr()!!.account3pDvo?.currency
                        ?: accountCr()!!.currency)
            } else {
                true
            }

    /**
     * Auxiliary functions
     */
    private fun accountDb(): AccountItemDvo? = accountDb as? AccountItemDvo

    /**
     * Yields null when no requisite is picked or the picked value is of another type.
     */
    private fun accountCr(): RequisiteItemDvo? = accountCr as? RequisiteItemDvo

    companion object {

        /**
         * Identifies the currency-mismatch popup when its result comes back.
         */
        const val DIFFERENT_CURRENCY_REQUEST_CODE = 9849

        @JvmField
        val CREATOR: Parcelable.Creator<RegularTransferByRequisiteBehavior> =
                object : Parcelable.Creator<RegularTransferByRequisiteBehavior> {

                    override fun createFromParcel(parcel: Parcel): RegularTransferByRequisiteBehavior {
                        // Reads fields in the order writeToParcel writes them; regularId is null
                        // when the presence flag is 0, otherwise the following long is read.
                        return RegularTransferByRequisiteBehavior(
                                accountDbBehavior = parcel.readParcelable(RegularTransferByRequisiteBehavior::class.java.classLoader)!!,
                                accountCrBehavior = TransferRequisitesPickerBehavior.CREATOR.createFromParcel(parcel),
                                amount = parcel.readDouble(),
                                regularId = if (parcel.readInt() == 0) null else parcel.readLong()
                        )
                    }

                    override fun newArray(size: Int): Array<RegularTransferByRequisiteBehavior?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The debit behavior goes through writeParcelable with its class, while the credit
        // behavior writes its fields directly, matching readParcelable and
        // TransferRequisitesPickerBehavior.CREATOR on the read side.
        dest.writeParcelable(accountDbBehavior, flags)
        accountCrBehavior.writeToParcel(dest, flags)
        dest.writeDouble(amount)
        // Presence flag followed by the value
        if (regularId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(regularId)
        }
    }
}
