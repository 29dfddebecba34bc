/*
 * Describes a history tab: a title, an empty state, history items loaded for a filter, and a UI
 * action for a tapped item. It is Parcelable so it can be stored in MainPaymentsLauncher.
 * allowIncomePayments keeps its default of true unless an implementer overrides it.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem

interface PaymentHistoryBehavior : Parcelable, IncomeInvoicePaymentsTab {

    val title: String

    val emptyDvo: EmptyDvo

    /**
     * A new filter calls for a new request, which returns the complete list for that filter.
     */
    fun requestHistory(filterDvo: PaymentFilterDvo): Single<List<PaymentHistoryAdapterItem>>

    fun onItemClicked(item: PaymentHistoryAdapterItem): Single<VmAction>
}
