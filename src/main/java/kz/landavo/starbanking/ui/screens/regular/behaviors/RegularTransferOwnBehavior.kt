/*
 * Drives the screen for a recurring transfer between the user's own accounts, holding the chosen
 * debit and credit pickers, an initial amount, a title and an optional regular-transfer id, and
 * passing the pickers, amount and id on to BaseRegularTransferBehavior. doValidation runs the base
 * validation and then requests a commission for an internal account transfer. isValid gates the
 * action, and onActionClicked builds a confirmation session from the current selections before
 * handing off to the base click handler. writeToParcel and CREATOR share one field order.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.RegularTransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class RegularTransferOwnBehavior(
    private val accountCrBehavior: AccountsCrBehavior,
    private val accountDbBehavior: TransferOwnAccountDbPickerBehavior,
    private val amount: Double = .0,
    private val title: String = Localizer.getString(R.string.transfers_own_title),
    private val regularId: Long? = null
) : BaseRegularTransferBehavior(accountDbBehavior, accountCrBehavior, amount, regularId) {

    /**
     * Looked up once at construction; its email fills the confirmation's email field.
     */
    private val localRepository: LocalRepository = Any().getInjector().provideLocalRepository()

    override fun observeTitle(): Observable<String> {
        return Observable.just(title)
    }

    /**
     * Precondition: isValid() should be true, since the !! below throws when either side is
     * unselected or not an AccountItemDvo. The base click handler runs only after the
     * confirmation-session Single succeeds, and it receives onConfirmed wrapped in a lambda.
     */
    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!
        accountDb.amount?.value?.toDouble()
        return makeTransferUseCase.createConfirmationSession(
            RegularTransferOwnConfirmationBehavior(
                accountDbId = accountDb.id,
                accountDbName = accountDb.name,
                accountDbNumber = accountDb.mask,
                accountDbPsys = accountDb.paySys,
                accountCrId = accountCr.id,
                accountCrName = accountCr.name,
                accountCrNumber = accountCr.mask,
                accountCrPsys = accountCr.paySys,
                amount = Amount(lastAmount, accountDb()?.amount?.currency ?: ""),
                commission = lastCommission,
                email = localRepository.email,
                accountDbType = "",
                sendReceipt = false,
                direction = "INTERNAL",
                regularTemplateName = lastRegularName,
                period = lastPeriod,
                weekday = lastWeekday,
                periodDate = lastDate,
                periodEndDate = lastEndDate,
                transferTitle = title,
                regularId = regularId
            )
        ).flatMap {
            super.onActionClicked {
                onConfirmed()
            }
        }
    }

    override fun doValidation(): Single<VmAction> {
        // Base validation runs first, then a commission request for an ACCOUNT/INTERNAL transfer;
        // ids that are missing or non-numeric become 0, e.g. "1042" gives 1042 while "A-7" gives
        // 0.
        return VmAction {
            super.doValidation()
            getCommission(
                "ACCOUNT",
                "INTERNAL",
                accountDb()?.id?.toIntOrNull() ?: 0,
                accountCr()?.id?.toIntOrNull() ?: 0
            )
        }.toSingle()
    }

    override fun isValid(): Boolean {
        // The amount must be strictly above zero (0.0 fails), both sides must be selected, and the
        // base regular-schedule check must pass.
        return lastAmount > .0 && accountDb() != null && accountCr() != null && isRegularValid()
    }

    /**
     * Safe cast: any other picker item type reads as no selection, so it also fails isValid.
     */
    private fun accountDb(): AccountItemDvo? {
        return accountDb as? AccountItemDvo
    }

    private fun accountCr(): AccountItemDvo? {
        return accountCr as? AccountItemDvo
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read these in exactly this order; a behavior that is not Parcelable
     * throws ClassCastException here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(accountCrBehavior as Parcelable, flags)
        parcel.writeParcelable(accountDbBehavior as Parcelable, flags)
        parcel.writeDouble(amount)
        parcel.writeString(title)
        // 0 marks a missing regularId, 1 is followed by its value
        if (regularId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(regularId)
        }
    }

    companion object CREATOR : Parcelable.Creator<RegularTransferOwnBehavior> {
        /**
         * The constructor takes the credit behavior first, matching the first parcelable written;
         * the title's !! holds because a non-null title is always written.
         */
        override fun createFromParcel(parcel: Parcel): RegularTransferOwnBehavior {
            val classLoader = RegularTransferOwnBehavior::class.java.classLoader
            return RegularTransferOwnBehavior(
                parcel.readParcelable<Parcelable>(classLoader) as AccountsCrBehavior,
                parcel.readParcelable<Parcelable>(classLoader) as TransferOwnAccountDbPickerBehavior,
                parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RegularTransferOwnBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
