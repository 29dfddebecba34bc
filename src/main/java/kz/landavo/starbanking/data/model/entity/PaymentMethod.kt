/*
 * Describes a source of funds by id, name, number, account number, balance and a type string taken
 * from the companion constants.
 */
package kz.landavo.starbanking.data.model.entity

import kz.landavo.starbanking.ui.base.images.ImageLoader

interface PaymentMethod {

    val paymentMethodId: String

    val paymentMethodName: String

    val paymentMethodNumber: String

    val paymentMethodAccountNumber: String

    val paymentMethodBalance: Amount

    /**
     * Возвращает тип платежного метода, одну из констант companion object.
     */
    val paymentMethodType: String

    /**
     * Null unless an implementer overrides it.
     */
    val paymentMethodIcon: ImageLoader.RequestBuilder?
        get() = null

    companion object {
        const val CARD = "card"

        const val BROKER = "broker"
        const val DEPOSIT = "deposit"
        const val CREDIT = "credit"
        const val SAFE = "safe"
        const val ACCOUNT = "account"
    }
}
