/*
 * Drives the details screen for one invoice of a complex utility payment. It reads that invoice's
 * services from the current payment session, keeps the user's latest edits in lastChanges and
 * publishes the total, the commission text and validity through three BehaviorSubjects.
 * observeServices clears the edits. onDataChanged stores new edits and revalidates, then after 200
 * ms requests the commission, and that request recomputes the total. onPayClicked turns the latest
 * edits into invoice JSON, applies it to the online check and returns an action that opens payment
 * confirmation. Only serviceId and invoiceId are parceled, so a restored instance starts with no
 * edits and default subject values.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.StringRes

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceNewValuesEntity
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
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class ComplexInvoiceDetailsBehavior(
        val serviceId: String,
        val invoiceId: String
) : InvoiceDetailsBehavior, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ComplexInvoiceDetailsBehavior> = object : Parcelable.Creator<ComplexInvoiceDetailsBehavior> {

            override fun createFromParcel(source: Parcel): ComplexInvoiceDetailsBehavior {
                return ComplexInvoiceDetailsBehavior(source)
            }

            override fun newArray(size: Int): Array<ComplexInvoiceDetailsBehavior?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * This is resolved from the injector on every access rather than held in a field, so it never
     * becomes part of the parceled state.
     */
    private val makePaymentUseCase: MakePaymentUseCase
        get() = injector.makePaymentUseCase

    private val context: Context
        get() = injector.context()

    /**
     * The list is replaced as a whole and never mutated. While it is empty, validation stays
     * false.
     */
    private var lastChanges: List<UtilityComplexServiceChanges> = mutableListOf()

    /**
     * Each subject starts with a default, so a new subscriber gets a value immediately.
     */
    private val totalAmount: BehaviorSubject<CharSequence> = BehaviorSubject.createDefault("")
    /**
     * Holds the display text and the commission Amount. The Amount is null while cleared, loading
     * or failed, and updateTotalAmount then adds 0.0.
     */
    private val commission: BehaviorSubject<Pair<CharSequence, Amount?>> = BehaviorSubject.createDefault("" to null)
    private val validation: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun observeServices(): Observable<UtilityInvoiceDetailsDvo> {
        // The reset runs when this method is called, not when the returned stream is subscribed.
        lastChanges = mutableListOf()
        updateTotalAmount()
        updateValidation()

        return makePaymentUseCase.observePaymentSession(serviceId)
                .filterOutOptional()
                .take(1)
                .map { paymentSession ->
                    val onlineCheck = paymentSession.onlineCheck as UtilityOnlineCheck
                    // The cast throws if the check is not a UtilityOnlineCheck. first throws if no
                    // invoice has this id. Either failure ends the stream with an error.
                    val invoice = onlineCheck.response.paymentEntity.invoices.first { it.id == this.invoiceId }

                    // Sorting on a boolean puts services with isCalc == 1 first and keeps the
                    // original order within each group. A lastCountDate that does not parse as
                    // yyyy-MM-dd falls back to the current date.
                    return@map UtilityInvoiceDetailsDvo(
                            title = "${Localizer.getString(R.string.payments_invoice)} №$invoiceId",
                            services = invoice.services.sortedByDescending { it.isCalc == 1 }.map { service ->
                                UtilityComplexServiceItemDvo(
                                        DateUtils.calendarFrom(service.lastCountDate, "yyyy-MM-dd")?.time ?: Date(),
                                        service
                                )
                            }
                    )
                }
    }

    override fun observeTotalAmount(): Observable<CharSequence> {
        return this.totalAmount
    }

    override fun observeCommission(): Observable<CharSequence> {
        // Subscribers get only the text. The Amount half is used solely by updateTotalAmount.
        return this.commission
                .map { it.first }
    }

    override fun observeValidation(): Observable<Boolean> {
        return this.validation
    }

    override fun onDataChanged(results: List<UtilityServiceChanges>): Completable {
        return Completable
                .fromAction {
                    // Every entry must be a UtilityComplexServiceChanges. Any other type throws,
                    // and the Completable fails.
                    lastChanges = results.map { it as UtilityComplexServiceChanges }

                    // Validation changes at once, while the commission waits 200 ms.
                    // Completable.defer keeps updateCommission from resetting the subjects until
                    // the delay has passed.
                    updateValidation()
                }
                .delay(200, TimeUnit.MILLISECONDS)
                .andThen(Completable.defer { updateCommission() })
    }

    /**
     * firstOrError fails the Single if the session stream completes without a non-empty value.
     */
    override fun onPayClicked(): Single<VmAction> {
        return makePaymentUseCase
                .observePaymentSession(serviceId)
                .filterOutOptional()
                .firstOrError()
                .map { paymentSession ->
                    val onlineCheck = paymentSession.onlineCheck as UtilityOnlineCheck

                    val invoice = onlineCheck
                            .response
                            .paymentEntity
                            .invoices.first { it.id == invoiceId }

                    val response = onlineCheck.response

                    // The amount passed here comes from lastChanges.totalAmount() alone and does
                    // not include the commission.
                    val json = response.paymentComplexDeserializer.getResultJson(
                            invoiceId, this.lastChanges.totalAmount().value.toDouble(),
                            this.lastChanges.map {
                                PaymentServiceNewValuesEntity(
                                        it.dvo.model.id,
                                        it.prevValue,
                                        it.currentValue,
                                        it.dvo.model.fixCount,
                                        it.wantToPay,
                                        it.dvo.model.isCalc == 1
                                )
                            }
                    )

                    // The extras map keys the invoice's name to its id and INVOICE_JSON to the
                    // JSON built above.
                    onlineCheck.applyInvoiceResultToPay(
                            this.invoiceId,
                            this.lastChanges.totalAmount().value.toDouble(),
                            mapOf(invoice.name to invoiceId, "INVOICE_JSON" to json)
                    )

                    // The returned action does the navigation only when the host runs it. It opens
                    // confirmation for the same serviceId with fade animations.
                    VmAction { host ->
                        host.nextFragment(PaymentConfirmationFragment(PaymentConfirmationLauncher(serviceId))) {
                            this.fadeAnimations()
                        }
                    }

                }
    }

    /**
     * Example: edits worth 1000 and a loaded commission of 50 give 1050. While the commission is
     * cleared, loading or failed, the total shows 1000.
     */
    private fun updateTotalAmount() {
        val commission = this.commission.value?.second
        val amount = lastChanges.totalAmount().plus(commission?.value?.toDouble() ?: 0.0)
        this.totalAmount.next = this.buildAmountRow(R.string.payments_invoices_total_amount, amount)
    }

    /**
     * First the commission is cleared and the total is recomputed without it, then the progress
     * text is shown. onErrorComplete turns a failed request into completion after the failure text
     * is shown, so doOnComplete recomputes the total on both paths and the caller never sees the
     * error.
     */
    private fun updateCommission(): Completable {
        this.commission.next = "" to null
        this.updateTotalAmount()
        this.commission.next = Localizer.getString(R.string.payments_commission_progress) to null

        // Wrapping the call in flatMap delays getCommission until subscription. lastChanges is
        // therefore read at that moment.
        return Single.just(true)
                .flatMap { this.makePaymentUseCase.getCommission(serviceId, this.lastChanges.totalAmount()) }
                .doOnSuccess {
                    // The formatted row and the raw Amount are published together, so the total
                    // can add the Amount.
                    this.commission.next = buildAmountRow(R.string.payments_commission, it.commission) to it.commission
                }
                .ignoreElement()
                .doOnError { this.commission.next = Localizer.getString(R.string.payments_commission_failed) to null }
                .onErrorComplete()
                .doOnComplete { this.updateTotalAmount() }
    }

    /**
     * The commission is not considered here. Edits whose totalAmount() is zero or negative leave
     * the screen invalid.
     */
    private fun updateValidation() {
        this.validation.next =
                this@ComplexInvoiceDetailsBehavior.lastChanges.isNotEmpty() && this.lastChanges.totalAmount().value > BigDecimal.ZERO
    }

    /**
     * Builds a label in normal style followed by ": " and the formatted amount, which is bold and
     * 1.2 times larger. The two pops after the amount close the bold span first and then the size
     * span.
     */
    private fun buildAmountRow(
            @StringRes totalAmountMessageResId: Int,
            amount: Amount
    ): CharSequence {
        return Truss()
                .pushSpan(StyleSpan(Typeface.NORMAL))
                .append(Localizer.getString(totalAmountMessageResId))
                .append(": ")
                .popSpan()
                .pushSpan(RelativeSizeSpan(1.2f))
                .pushSpan(StyleSpan(Typeface.BOLD))
                .append(amount.formattedAmountDot())
                .popSpan()
                .popSpan()
                .build()
    }

    override fun describeContents() = 0

    /**
     * Must write in the same order the private constructor reads: serviceId, then invoiceId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(this.invoiceId)
    }

    /**
     * The casts throw if the parcel holds a null string in either position.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String
    )
}
