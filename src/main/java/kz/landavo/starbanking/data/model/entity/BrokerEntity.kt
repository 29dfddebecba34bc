/*
 * Adapts a brokerage account record to PaymentMethod so it can be offered as a payment source of
 * type "account", and its balance string is parsed each time it is read.
 */
package kz.landavo.starbanking.data.model.entity

import kz.landavo.starbanking.ui.base.images.ImageLoader

class BrokerEntity(
    var id: Long = 0,
    val account: String,
    var module: String,
    var currency: String,
    val note: String,
    var iin: String,
    var accessLevel: Int = 0,
    var balance: String,
    var name: String
    ) : PaymentMethod {
    /**
     * Evaluated once at construction, and it falls back to note when name is empty; assigning name
     * later does not update it.
     */
    override var paymentMethodName: String = if (name.isNotEmpty()) name else note

    override val paymentMethodId: String
        get() = id.toString()
    override val paymentMethodType: String
        get() = "account"
    /**
     * Parses on every read; a non-numeric balance such as "" or "1,5" yields 0.0.
     */
    override val paymentMethodBalance: Amount
        get() = Amount(balance.toDoubleOrNull() ?: 0.0, currency)
    /**
     * Always empty, and paymentMethodAccountNumber returns this same value.
     */
    override val paymentMethodNumber: String
        get() = ""
    override val paymentMethodAccountNumber: String
        get() = paymentMethodNumber

    override val paymentMethodIcon: ImageLoader.RequestBuilder?
        get() = null
}
