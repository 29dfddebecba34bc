/*
 * Reuses the contract-choice check but builds its own dropdown, one item per response account,
 * with each label also showing the invoice amount. When paying, only the answer is sent.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.specifying

import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.payments.payment.check.choose_contract.ChooseContractOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.PaymentDropdownPickerDvoValue
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class SpecifyingOnlineCheck(
        serviceId: String,
        response: CheckOnlineContractResponse
) : ChooseContractOnlineCheck(serviceId, response) {

    /**
     * Built once, on first read, then reused.
     */
    override val dropdownItems: List<PaymentDropdownPickerDvoValue> by lazy {
        this.response.accounts.map {
            PaymentDropdownPickerDvoValue(
                    it.value.paramName,
                    it.value.paramDesc ?: "",
                    it.key,
                    it.value.name + "\n${Localizer.getString(R.string.payments_invoice_to_pay)}: ${Amount(it.value.amount.toDouble()).formattedAmountDot()}"
            )
        }
    }

    /**
     * Only ANSWER is sent. Any chosen account is not added by this method.
     */
    override fun getParamsForPay(): Single<Map<String, String>>  =
            mapOf(
            "ANSWER" to response.answer
    ).toSingle()
}
