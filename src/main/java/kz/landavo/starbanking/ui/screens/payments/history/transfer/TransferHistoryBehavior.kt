/*
 * Provides the transfer history screen's title, empty state, list data and item click handling,
 * and can be written to and restored from a Parcel without carrying any state. requestHistory asks
 * the payment use case for transfer operations in the filter's date range, drops those without an
 * amount and maps the rest to adapter items. onItemClicked starts a confirmation session for a
 * transfer item and then pushes a TransferResultFragment; it answers any other item with an empty
 * action. Dependencies are computed properties, so each access looks them up through the injector
 * again rather than storing them.
 */
package kz.landavo.starbanking.ui.screens.payments.history.transfer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.PaymentHistoryBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.history.TransferHistoryItemDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class TransferHistoryBehavior() : PaymentHistoryBehavior, Parcelable {

    private val transfersDvoMapper = TransfersDvoMapper()
    private val confirmationBehaviorFactory = TransferConfirmationBehaviorFactory()

    constructor(parcel: Parcel) : this() {
        // Marker written by writeToParcel; the behavior carries no state
        parcel.readInt()
    }

    private val context: Context
        get() = Any().injector.context()

    private val imageLoader: ImageLoader
        get() = injector.provideImageLoader()

    private val paymentUseCase: PaymentUseCase
        get() = injector.paymentUseCase

    private val makeTransferUseCase: MakeTransferUseCase
        get() = Any().injector.makeTransferUseCase

    override val title: String
        get() = Localizer.getString(R.string.payments_history)

    override val emptyDvo: EmptyDvo
        get() = EmptyDvo(
            message = Localizer.getString(R.string.transfers_history_empty_state),
            icon = imageLoader.load(R.drawable.ic_time)
        )

    /**
     * The filter's start and end Calendars become epoch milliseconds, so the range follows
     * whatever time zone and fields those Calendars carry.
     */
    override fun requestHistory(filterDvo: PaymentFilterDvo): Single<List<PaymentHistoryAdapterItem>> {
        val from = filterDvo.startDate.timeInMillis
        val to = filterDvo.endDate.timeInMillis
        // Operations with a null amount are removed before mapping, so the mapper only receives
        // entries that have an amount.
        return paymentUseCase.getTransactions(from, to, TRANSFER_OPERATION_TYPE)
            .map { operations -> operations.filter { operation -> operation.amount != null } }
            .map { transfersDvoMapper.mapToTransferHistoryDvo(it) }
    }

    /**
     * The returned Single emits only after the confirmation session is created, and the caller
     * runs the action it emits.
     */
    override fun onItemClicked(item: PaymentHistoryAdapterItem): Single<VmAction> {
        return if (item is TransferHistoryItemDvo) {
            makeTransferUseCase.createConfirmationSession(
                confirmationBehaviorFactory.create(item)
            ).map {
                VmAction {
                    val fragment = TransferResultFragment(TransferResultLauncher())
                    // The fragment's name is used as the back-stack entry, so pressing back
                    // returns to the history list.
                    it.addFragment(fragment) {
                        addToBackStack(fragment.name())
                    }
                }
            }
        } else {
            // Items other than transfers still yield an action, so callers can treat every click
            // the same way.
            VmAction { }.toSingle()
        }
    }

    /**
     * Writes a single int marker, which the Parcel constructor reads back; the two must stay in
     * step if fields are ever added.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Operation type passed to getTransactions, limiting the history to transfer operations.
         */
        const val TRANSFER_OPERATION_TYPE = "MB_TRANSFER"

        @JvmField
        val CREATOR: Parcelable.Creator<TransferHistoryBehavior> = object : Parcelable.Creator<TransferHistoryBehavior> {
            override fun createFromParcel(parcel: Parcel): TransferHistoryBehavior {
                return TransferHistoryBehavior(parcel)
            }

            override fun newArray(size: Int): Array<TransferHistoryBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
