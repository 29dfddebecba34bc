/*
 * Offers a choice among the contracts returned by an online payment check and carries that choice
 * into payment. The response's accounts become dropdown options, wrapped in one confirmation row
 * and cached in a subject. Parameters stored by setParamsValues then decide which options appear
 * as result rows and what is sent, together with the response answer, when paying.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.choose_contract

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationActionRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.PaymentDropdownPickerDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.PaymentDropdownPickerDvoValue
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Subclasses may replace the options by overriding dropdownItems; every method here reaches them
 * only through that property.
 */
open class ChooseContractOnlineCheck(serviceId: String, val response: CheckOnlineContractResponse) : NoOnlineCheck(serviceId), OnlineCheck {

    /**
     * Empty until the first subscriber to observeConfirmationRows builds the rows; later
     * subscribers receive the cached list.
     */
    val rows: BehaviorSubject<Optional<List<PaymentConfirmationItemDvo>>> = BehaviorSubject.createDefault(Optional.empty())
    /**
     * Written only by setParamsValues; read by observeResultRows and getParamsForPay.
     */
    val resultParams = mutableMapOf<String, String>()

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return rows
            .flatMap {
                if (it.isPresent()) it.get().toObservable()
                else {
                    // With nothing cached, one dropdown row is built, preselecting the first
                    // option, or none when there are no accounts. The filter below drops this
                    // direct emission, so the list reaches subscribers once, through the subject.
                    mutableListOf<PaymentConfirmationItemDvo>().apply {
                        val dropdownItem = PaymentDropdownPickerDvo(
                            id = "ChooseContractOnlineCheck",
                            titleHint = Localizer.getString(R.string.payments_contract_number),
                            emptyValueText = Localizer.getString(R.string.payments_contract_choose),
                            showDivider = false,
                            items = dropdownItems,
                            selected = dropdownItems.firstOrNull(),
                            valueNameIsMainValue = true
                        )
                        add(PaymentConfirmationActionRowDvo(dropdownItem))
                    }
                        .toObservable()
                        // The initial rows are pushed into the subject, which re-emits them downstream
                        .doOnNext { items -> rows.onNext(items.optional()) }
                        .filter { false }
                }
            }
    }

    override fun observeResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // An option becomes a result row only when resultParams holds its title under its id, so
        // before any parameters are set the list is empty.
        return dropdownItems.filter { resultParams[it.id] == it.title }.map { account ->
            PaymentConfirmationRowDvo(
                account.hint,
                account.title,
                account.subtitle
            )
        }.toObservable()
    }

    override fun setParamsValues(result: Map<String, String>): Completable {
        return Completable.fromAction {
            // An empty map is ignored, keeping earlier parameters; a non-empty one replaces them
            // entirely. Nothing changes until the Completable is subscribed.
            if (result.isNotEmpty()) {
                resultParams.clear()
                resultParams.putAll(result)
            }
        }
    }

    override fun getParamsForPay(): Single<Map<String, String>> {
        return mutableMapOf<String, String>()
            .apply {
                putAll(resultParams)
                // Added after the copy, so the response answer overrides any "ANSWER" key set
                // through setParamsValues.
                put("ANSWER", response.answer)
            }
            .toSingle()
    }

    /**region =========================================================== CHOOSE CONTRACT CASE */

    protected open val dropdownItems: List<PaymentDropdownPickerDvoValue> by lazy {
        // Built once per instance on first use. A missing description becomes an empty string, and
        // each option's text lists owner, invoice number, date and the amount formatted as KZT.
        response.accounts.map { (id, account) ->
            PaymentDropdownPickerDvoValue(
                account.paramName,
                account.paramDesc ?: "",
                id,
                response.owner,
                "${response.owner}\n" +
                    "${Localizer.getString(R.string.payments_contract_invoice_number)}: ${account.num}\n" +
                    "${Localizer.getString(R.string.shared_date)}: ${account.date}\n" +
                    "${Localizer.getString(R.string.payments_invoice_to_pay)}: ${Amount(account.amount.toDouble(), "KZT").formattedAmountDot()}"
            )
        }
    }

    /**
     * Looked up from the injector on every read rather than stored.
     */
    val context: Context
        get() = getInjector(this).context()

    /**endregion */

}
