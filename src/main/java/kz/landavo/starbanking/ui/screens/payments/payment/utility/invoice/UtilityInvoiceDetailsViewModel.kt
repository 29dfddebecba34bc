/*
 * Backs the utility invoice details screen by relaying an InvoiceDetailsBehavior's streams into
 * LiveData for the view and passing user actions back to it. init must run first: it stores the
 * behavior that onChangeData and onPayClicked call, and it subscribes to title and rows, total,
 * commission and validation. A tariff info tap opens a calculation popup built from one complex
 * service's readings.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex.UtilityComplexServiceChanges
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.util.payment.DecimalInvoiceServiceCalculator
import kz.landavo.starbanking.utils.extension.show

class UtilityInvoiceDetailsViewModel(val makePaymentUseCase: MakePaymentUseCase) : StrongViewModel() {
    /**
     * Set only in init, so calling onChangeData or onPayClicked before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var behavior: InvoiceDetailsBehavior

    val title = MutableLiveData<String>()
    val rows = MutableLiveData<List<UtilityServiceItemDvo>>()
    val validation = MutableLiveData<Boolean>(false)
    val totalAmount = MutableLiveData<CharSequence>("")
    val commission = MutableLiveData<CharSequence>("")

    fun init(behavior: InvoiceDetailsBehavior) {
        this.behavior = behavior
        // Each subscription is bound under its own tag, and title and rows are updated together
        // from a single services emission.
        bindSubscribe(
            behavior.observeServices()
                .scheduleOnDb()
                .doOnNext {
                    title.value = it.title
                    rows.value = it.services
                },
            tag = "observeServices"
        )
        bindSubscribe(
            behavior.observeTotalAmount()
                .scheduleOnDb()
                .doOnNext { totalAmount.value = it },
            tag = "observeTotalAmount"
        )
        bindSubscribe(
            behavior.observeCommission()
                .scheduleOnDb()
                .doOnNext { commission.value = it },
            tag = "observeCommission"
        )
        bindSubscribe(
            behavior.observeValidation()
                .scheduleOnDb()
                .doOnNext { validation.value = it },
            tag = "observeValidation"
        )
    }

    /**
     * No LiveData is set here, so screen updates come only through the streams subscribed in init.
     */
    fun onChangeData(results: List<UtilityServiceChanges>) {
        bindSubscribe(
            behavior.onDataChanged(results)
                .scheduleOnApi(),
            tag = "onDataChanged"
        )
    }

    fun onPayClicked() {
        // Validation starts as false, so paying stays blocked until the behavior emits true.
        if (validation.value == false) return
        bindSubscribe(
            behavior.onPayClicked()
                .scheduleOnDb()
                .invoiceAction(),
            tag = "onPayClicked"
        )
    }

    /**
     * Only complex services whose model has a tariff open the breakdown, and all other items are
     * ignored silently.
     */
    fun onTariffInfoClicked(item: UtilityServiceChanges) {
        if (item !is UtilityComplexServiceChanges) return
        val service = item.dvo.model
        if (service.tariff == null) return
        withActivity { activity ->
            // Filled in by the calculator for each tariff tier that applies
            var minTariffDvo: BottomSheetCalculationPopup.TariffDvo? = null
            var midTariffDvo: BottomSheetCalculationPopup.TariffDvo? = null
            var maxTariffDvo: BottomSheetCalculationPopup.TariffDvo? = null

            // Missing readings count as zero, so a prev of null and a current of 150 are computed
            // as 0 to 150. Each callback records one tier, and any tier the calculator does not
            // report stays null in the popup.
            val sum = DecimalInvoiceServiceCalculator.calculateAmount(
                service,
                item.prevValue?.toBigDecimal() ?: BigDecimal.ZERO,
                item.currentValue?.toBigDecimal() ?: BigDecimal.ZERO,
                { amount, tariff, count ->
                    minTariffDvo = BottomSheetCalculationPopup.TariffDvo(
                        count = count!!,
                        tariff = tariff!!,
                        maxCount = amount
                    )
                },
                { amount, tariff, count ->
                    midTariffDvo = BottomSheetCalculationPopup.TariffDvo(
                        count = count!!,
                        tariff = tariff!!,
                        maxCount = amount
                    )
                },
                { amount, tariff, count ->
                    maxTariffDvo = BottomSheetCalculationPopup.TariffDvo(
                        count = count!!,
                        tariff = tariff!!,
                        maxCount = amount
                    )
                }
            )

            // totalCount comes from the item's own difference and totalAmount from the
            // calculator's sum, while a missing measure is replaced with an empty string.
            val launcher = BottomSheetCalculationPopup.Launcher(
                totalCount = item.calculateDifference(),
                totalAmount = sum,
                measure = service.measure ?: "",
                currency = service.currency,
                min = minTariffDvo,
                mid = midTariffDvo,
                max = maxTariffDvo
            )

            BottomSheetCalculationPopup(launcher).show(activity.supportFragmentManager)
        }
    }
}
