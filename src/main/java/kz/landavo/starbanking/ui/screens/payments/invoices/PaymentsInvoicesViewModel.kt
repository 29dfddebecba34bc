/*
 * Shows a payment behaviour's invoices: the behaviour supplies the title and a stream of invoice
 * lists. Each list is copied into three LiveData values: the count to pay, the items and the empty
 * flag. Invoice clicks, action clicks and activity results go back to the behaviour as
 * subscriptions bound to this view model. If one of them fails, the current list is assigned to
 * itself so observers receive it again.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.PaymentInvoiceBehavior
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.utils.extension.def

class PaymentsInvoicesViewModel(val behavior: PaymentInvoiceBehavior) : StrongViewModel() {

    val title = MutableLiveData<String>().def("")
    val accountsToPayCount = MutableLiveData<Int>().def(0)
    val invoices = MutableLiveData<List<PaymentInvoicesAdapterItem>>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()

    init {
        title.value = behavior.title
        // Starts as false so the empty view stays hidden until the first list arrives.
        emptyState.value = false

        behavior.observeInvoices()
                .scheduleOnDb()
                .doOnNext {
                    // The count is just the list size, so an emission of three items sets the
                    // count to 3, the list to those items and emptyState to false.
                    accountsToPayCount.value = it.size
                    invoices.value = it
                    emptyState.value = it.isEmpty()
                }
                .bindSubscribe()
    }

    //region Click

    fun onInvoiceClicked(it: PaymentInvoicesAdapterItem) {
        behavior.onItemClicked(it)
                .scheduleOnDb()
                .invoiceAction()
                // re-emit the current list so the UI resets its state
                .doOnError { invoices.value = invoices.value }
                .bindSubscribe(tag = "onInvoiceClicked")
    }

    /**
     * Unlike an item click, this goes through scheduleOnApi and passes the chosen action along
     * with the item.
     */
    fun onTransactWaitActionClicked(action: InvoiceAction, it: PaymentInvoicesAdapterItem) {
        behavior.onActionClicked(action, it)
                .scheduleOnApi()
                .invoiceAction()
                .doOnError { invoices.value = invoices.value }
                .bindSubscribe(tag = "onActionClicked")
    }

    /**
     * Activity results go straight to the behaviour without the invoiceAction step that both click
     * handlers apply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        behavior.onActivityResult(requestCode, resultCode, data)
                .scheduleOnApi()
                .doOnError { invoices.value = invoices.value }
                .bindSubscribe(tag = "onActivityResult")
    }

    //endregion
}
