/*
 * Drives the invoice-details screen for counter-based utility services. It reads the stored
 * payment session for serviceId, builds a display object for the invoice whose id is invoiceId,
 * and keeps the meter entries the user has typed. onDataChanged stores those entries and pushes a
 * new pay label and validation flag through BehaviorSubjects, which also hand their current value
 * to late subscribers. onPayClicked turns the stored entries into the invoice JSON, applies it to
 * the online check, and returns an action that opens payment confirmation. observeServices clears
 * the stored entries, so it should run before onDataChanged.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.counter

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.style.StyleSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentCounterServiceNewValuesEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.check.utility.UtilityOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.InvoiceDetailsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityInvoiceDetailsDvo
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceChanges
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Only the two ids are parcelled; after restoring, the fields marked IgnoredOnParcel start again
 * from their initial values.
 */
@Parcelize
class CounterInvoiceDetailsBehavior(
    val serviceId: String,
    val invoiceId: String
) : InvoiceDetailsBehavior, Parcelable {

    /**
     * Both getters go through injector on every access, so this object caches no dependency.
     */
    private val makePaymentUseCase: MakePaymentUseCase
        get() = injector.makePaymentUseCase

    private val context: Context
        get() = injector.context()

    /**
     * Holds the list from the latest onDataChanged call; updateValidation and onPayClicked both
     * read it.
     */
    @IgnoredOnParcel
    private var lastChanges: List<UtilityCounterServiceChanges> = listOf()
    @IgnoredOnParcel
    private val totalAmount: BehaviorSubject<CharSequence> = BehaviorSubject.createDefault("")
    @IgnoredOnParcel
    private val commission: BehaviorSubject<CharSequence> = BehaviorSubject.createDefault("")
    @IgnoredOnParcel
    private val validation: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun observeServices(): Observable<UtilityInvoiceDetailsDvo> {
        lastChanges = listOf()
        updateTotalAmount()
        updateValidation()
        return makePaymentUseCase
        .observePaymentSession(serviceId)
        .filterOutOptional()
        .take(1)
        .map {
            val payment = (it.onlineCheck as UtilityOnlineCheck).response.paymentEntity
            // first throws NoSuchElementException when no invoice has this id, and the stream then
            // ends with that error.
            val invoice = payment.invoices.first { it.id == invoiceId }
            UtilityInvoiceDetailsDvo(
                "${Localizer.getString(R.string.payments_invoice)} №${invoice.name}",
                invoice.services.map { UtilityCounterServiceItemDvo(it) }
            )
        }
    }

    override fun onPayClicked(): Single<VmAction> {
        return makePaymentUseCase
        .observePaymentSession(serviceId)
        .filterOutOptional()
        .firstOrError()
        .map {
            val onlineCheck = it.onlineCheck as UtilityOnlineCheck
            val invoice = onlineCheck.response.paymentEntity.invoices.first { it.id == this.invoiceId }
            // Each stored change becomes an entity holding the service model id and its day,
            // evening and night readings.
            val resultJson = onlineCheck.response.paymentComplexDeserializer.getResultJson(invoiceId, 0.0, lastChanges.map {
                PaymentCounterServiceNewValuesEntity(it.dvo.model.id, it.day, it.evening, it.night)
            })
            // The map links the invoice name to its id and carries the serialized result under
            // "INVOICE_JSON".
            onlineCheck.applyInvoiceResultToPay(invoiceId, 0.0, mapOf(
                invoice.name to invoiceId,
                "INVOICE_JSON" to resultJson
            ))
            VmAction { it.nextFragment(PaymentConfirmationFragment(
                PaymentConfirmationLauncher(serviceId)
            )) { fadeAnimations() } }
        }
    }

    override fun observeTotalAmount(): Observable<CharSequence> = totalAmount
    override fun observeCommission(): Observable<CharSequence> = commission
    override fun observeValidation(): Observable<Boolean> = validation

    override fun onDataChanged(results: List<UtilityServiceChanges>): Completable =
        Completable.fromAction {
            // The cast throws ClassCastException for any other change type, so the Completable
            // fails and neither subject is updated.
            lastChanges = results.map { it as UtilityCounterServiceChanges }
            updateTotalAmount()
            updateValidation()
        }

    private fun updateTotalAmount() {
        // The label is always the localized pay text in normal style; it does not depend on
        // lastChanges.
        totalAmount.setNext(
            Truss().pushSpan(StyleSpan(Typeface.NORMAL))
            .append(Localizer.getString(R.string.payments_pay))
            .popSpan()
            .build()
        )
    }

    private fun updateValidation() {
        // An empty list gives false, so paying stays disabled until there is at least one entry.
        // With two entries where one is invalid, the result is also false.
        validation.setNext(lastChanges.isNotEmpty() && lastChanges.all { it.isValid })
    }

}
