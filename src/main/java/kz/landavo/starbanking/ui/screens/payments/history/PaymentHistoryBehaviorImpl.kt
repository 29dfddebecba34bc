/*
 * Supplies the payment-history screen with its title, empty state and rows, and opens a details
 * screen when a row is tapped. requestHistory fetches transactions in the filter's date range
 * through the payment use case with the "PAYMENTS" filter, stores the raw list in lastItems and
 * maps it to adapter items. onItemClicked looks up the tapped row's transaction in that same list,
 * so a tap only navigates after a request has delivered data. The object is Parcelable but carries
 * no state: it writes one int, and the creator reads it back and builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.card.Transaction
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentHistoryBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class PaymentHistoryBehaviorImpl() : PaymentHistoryBehavior {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentHistoryBehaviorImpl> {
            override fun createFromParcel(parcel: Parcel): PaymentHistoryBehaviorImpl {
                // Consumes the single int written by writeToParcel so the parcel stays aligned;
                // the value is ignored, and the rebuilt instance starts with an empty lastItems.
                parcel.readInt()
                return PaymentHistoryBehaviorImpl()
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentHistoryBehaviorImpl>(size)
        }
    }

    /**
     * Looked up through the injector on every access; the instance holds no reference to it.
     */
    private val paymentUseCase: PaymentUseCase
        get() = injector.getPaymentUseCase()

    private val paymentsDvoMapper: PaymentsDvoMapper = PaymentsDvoMapper()

    override val emptyDvo: EmptyDvo
        get() = EmptyDvo(
            Localizer.getString(R.string.payments_history_empty_state),
            injector.provideImageLoader().load(R.drawable.ic_time)
        )

    override val title by lazy { Localizer.getString(R.string.payments_history) }

    override fun allowIncomePayments() = false

    override fun requestHistory(filterDvo: PaymentFilterDvo): Single<List<PaymentHistoryAdapterItem>> {
        return paymentUseCase
            .getTransactions(
                filterDvo.startDate.timeInMillis, filterDvo.endDate.timeInMillis,
                "PAYMENTS"
            )
            .map {
                // Overwritten on each successful response, so later taps resolve against the
                // latest request's transactions.
                lastItems = it
                paymentsDvoMapper.mapToHistoryDvo(it)
            }
    }

    private var lastItems: List<Transaction> = emptyList()

    override fun onItemClicked(item: PaymentHistoryAdapterItem): Single<VmAction> {
        return Single.just(VmAction {
            if (item is PaymentHistoryItemDvo) {
                val currentTransaction =
                    lastItems.firstOrNull { it.transactId.toString() == item.id } ?: return@VmAction

                it.startNewActivity(
                    PaymentsDetailsActivity::class,
                    PaymentsDetailsActivity.args(
                        PaymentResultLauncher(
                            PaymentHistoryDetailsBehavior(
                                serviceId = currentTransaction.payService ?: "",
                                transactionId = currentTransaction.transactId?.toLong() ?: 0L,
                                commission = currentTransaction.amountCms ?: 0.0,
                                isInFavourite = item.isFavourite
                            ),
                            successMainTabIdNavigation = null,
                            onBackClose = true
                        )
                    )
                )
            }
        })
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
