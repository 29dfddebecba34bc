/*
 * Shows the invoice for one utility service. On creation it reads the first payment session for
 * serviceId and turns its payment entity into header rows and invoice items, both published
 * through LiveData. It also stores the session's check type, which onPayClicked later uses to
 * choose the details screen for the tapped invoice.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.check.utility.UtilityOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityInvoiceDetailsFragment
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityInvoiceDetailsLauncher
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class UtilityInvoicesViewModel(
    val serviceId: String,
    val makePaymentUseCase: MakePaymentUseCase
) : StrongViewModel() {

    /**
     * Header rows, written once from the first session; until then this LiveData holds no value.
     */
    val rows = MutableLiveData<List<UtilityInvoiceRowDvo>>()

    val invoices =  MutableLiveData<List<UtilityInvoiceItemDvo>>()

    /**
     * Stays 0 until the session arrives, so a tap before then takes the non-counter branch.
     */
    var checkType: Int = 0

    init {
        // Because of take(1), only the first session that passes filterOutOptional is handled and
        // later updates are ignored.
        bindSubscribe(makePaymentUseCase.observePaymentSession(serviceId)
            .filterOutOptional()
            .take(1)
            .doOnNext { session ->
                val onlineCheck = session.onlineCheck as UtilityOnlineCheck

                checkType = onlineCheck.response.checkType
                val paymentEntity = onlineCheck.response.paymentEntity

                // rows are prepended, so the invoice number ends up first
                rows.value = mutableListOf<UtilityInvoiceRowDvo>().apply {
                    // Each add(0) reverses the params: source order A, B ends up as B, A in the
                    // final list.
                    paymentEntity.params.forEach { param ->
                        add(0, UtilityInvoiceRowDvo(param.name, param.value))
                    }
                    if (paymentEntity.address?.isNotEmpty() == true) {
                        add(0, UtilityInvoiceRowDvo(Localizer.getString(R.string.payments_invoice_address), paymentEntity.address))
                    }
                    add(0, UtilityInvoiceRowDvo(Localizer.getString(R.string.payments_invoice_number), paymentEntity.id.toString()))
                }

                // invoice.id fills both of the first two constructor arguments.
                invoices.value = paymentEntity.invoices.map { invoice ->
                    UtilityInvoiceItemDvo(
                        invoice.id,
                        invoice.id,
                        if (invoice.amount == 0.0) "" else Amount(invoice.amount).formattedAmountDot().toString(),
                        invoice.services.count(),
                        invoice.formDate,
                        invoice.expDate,
                        invoice.desc
                    )
                }

            })
    }

    fun onPayClicked(dvo: UtilityInvoiceItemDvo) {
        withActivity {
            // check type 10 opens the counter-based invoice details
            it.nextFragment(UtilityInvoiceDetailsFragment.newInstance(
                if (checkType == 10) UtilityInvoiceDetailsLauncher.counter(
                    serviceId,
                    dvo.id
                ) else UtilityInvoiceDetailsLauncher.complex(serviceId, dvo.id)
            ))
        }
    }
}
