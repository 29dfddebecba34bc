/*
 * Drives a transfer form that pays for a safe: the bank fills in a fee and penalty, and the user
 * only picks the debit account. Selecting the safe in setAccountCr sets lastAmount from the safe's
 * status. For a fetched fee the amount is the fetched fee plus the penalty; for an expired safe
 * without prolongation it is the penalty alone. Each amount change is pushed to amountSubject, and
 * the current validity to formValidationSubject. onActionClicked opens a confirmation session;
 * only after the user confirms in the popup does it call the use case that matches the status. The
 * Parcelable methods write and read the same five fields in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.behaviors.BaseTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferFormValidation
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.TemplateTransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecase.prolongation.SafeUseCase
import kz.landavo.starbanking.usecases.exceptions.UIExceptionHandler
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle

class SafeProlongationBehavior(
    val title: String,
    val penalty: Double,
    private var prolongationFee: Double = 0.0,
    val accountsCrBehavior: TemplateTransferOwnAccountsCrBehavior = TemplateTransferOwnAccountsCrBehavior(0L),
    val accountsDbBehavior: TransferDefaultDbAccountsBehavior = TransferDefaultDbAccountsBehavior(
        transferFilter = TransferDefaultDbFilter()
    )
) : BaseTransferBehavior(penalty, accountsCrBehavior, accountsDbBehavior) {

    /**
     * This getter runs the injector lookup on every access instead of storing the result in a
     * field.
     */
    private val safeUseCase: SafeUseCase
        get() = Any().injector.safeUseCase

    override fun observeTitle(): Observable<String> {
        return title.toObservable()
    }

    private fun accountDb(): AccountItemDvo? {
        return accountDb as? AccountItemDvo
    }

    private fun accountCr(): SafeProlongationDvo? {
        return accountCr as? SafeProlongationDvo
    }

    /**
     * The debit account must have a positive balance that covers lastAmount, and a safe must be
     * selected. For example, a balance of 1000 with lastAmount 1700 is invalid.
     */
    override fun isValid(): Boolean {
        val amountDb = accountDb()?.amount?.value?.toDouble() ?: 0.0
        return amountDb > 0 && lastAmount > 0 && amountDb >= lastAmount &&
                accountCr() != null
    }

    override fun setAccountCr(accountCr: AccountCr?): Single<VmAction> {
        super.setAccountCr(accountCr)
        // The status decides whether the amount needs the server's prolongation fee. For an
        // unmatched status the amount and validation are left as they were.
        return when (this.accountCr()!!.safeStatus) {
            "expired" -> {
                if (this.accountCr()!!.isProlongationChecked) {
                    getSafeProlongationFee()
                } else {
                    // Without prolongation only the penalty is due
                    VmAction {
                        lastAmount = penalty
                        amountSubject.onNext(Amount(lastAmount).optional())
                        formValidationSubject.onNext(TransferFormValidation(isValid()))
                    }.toSingle()
                }
            }
            "required" -> {
                getSafeProlongationFee()
            }
            else -> {
                VmAction { }.toSingle()
            }
        }
    }

    /**
     * The amount field stays read-only because the code derives it from the fee and penalty.
     */
    override fun getAmountEnabled(): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * The fee request takes the safe id as Int and the end date formatted with the behavior's
     * context.
     */
    private fun getSafeProlongationFee(): Single<VmAction> {
        return safeUseCase.getProlongationFee(
            this.accountCr()!!.safeId.toInt(),
            this.accountCr()!!.formattedEndDate(context)
        )
            .map {
                // A fee string that does not parse falls back to 0.0. For example, fee "1500" with
                // penalty 200 gives lastAmount 1700, while fee "n/a" gives lastAmount 200.
                prolongationFee = it.fee.toDoubleOrNull() ?: 0.0
                lastAmount = prolongationFee + penalty
                amountSubject.onNext(Amount(lastAmount).optional())
                formValidationSubject.onNext(TransferFormValidation(isValid()))
            }
            .flatMap {
                // The state is updated inside map as a side effect, so the Single only needs to
                // return an empty action.
                VmAction {}.toSingle()
            }

    }

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // The fee and penalty are sent separately. prolongationFee holds the last fetched value,
        // or the constructor or parcel value if no fetch ran.
        return makeTransferUseCase.createConfirmationSession(
            SafeProlongationConfirmBehavior(
                accountDb()!!.id,
                accountDb()!!.type,
                accountCr()!!.safeStatus,
                accountCr()!!.isProlongationChecked,
                Amount(prolongationFee),
                Amount(penalty)
            )
        )
            .flatMap {
                VmAction {
                    // This lambda runs only on confirmation, and it reads the values from the
                    // selection current at that moment. The debit account id is stored as a string
                    // and parsed to Int.
                    TransferConfirmPopup.start(it) {
                        val safeId = accountCr()!!.safeId.toInt()
                        val accountId = Integer.parseInt(accountDb()!!.id)
                        val endDate = accountCr()!!.formattedEndDate(context)
                        val isProlongationChecked = accountCr()!!.isProlongationChecked
                        val safeStatus = accountCr()!!.safeStatus
                        when (safeStatus) {
                            "expired" -> {
                                // An expired safe is charged the penalty. The end date is added
                                // only when prolongation is checked, and null means the penalty
                                // alone. In both branches success is ignored, and an error is
                                // shown only if it is a UIExceptionHandler and the activity is not
                                // finishing.
                                safeUseCase.paySafePenaltyProlongation(
                                    safeId,
                                    accountId,
                                    if (isProlongationChecked) endDate else null
                                )
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({}, { error -> if (!it.isFinishing) (error as? UIExceptionHandler)?.handleOnUI(it) })
                            }
                            "required" -> {
                                safeUseCase.safeProlongation(
                                    safeId,
                                    accountId,
                                    endDate
                                )
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({}, { error -> if (!it.isFinishing) (error as? UIExceptionHandler)?.handleOnUI(it) })
                            }
                        }
                    }
                }.toSingle()
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (title, penalty, fee, credit behavior, debit behavior) must match the reads
     * in createFromParcel, or every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(penalty)
        parcel.writeDouble(prolongationFee)
        accountsCrBehavior.writeToParcel(parcel, flags)
        accountsDbBehavior.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SafeProlongationBehavior> {
        override fun createFromParcel(parcel: Parcel): SafeProlongationBehavior {
            // readString()!! assumes the title was written as non-null.
            return SafeProlongationBehavior(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                TemplateTransferOwnAccountsCrBehavior.CREATOR.createFromParcel(parcel),
                TransferDefaultDbAccountsBehavior.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SafeProlongationBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
