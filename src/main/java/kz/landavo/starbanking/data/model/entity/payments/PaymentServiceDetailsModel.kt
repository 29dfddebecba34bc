/*
 * Describes a payment service: its codes, check type, notify flag, provider and logo, the input
 * parameters to fill, and a navigation list that can be replaced.
 */
package kz.landavo.starbanking.data.model.entity.payments

import kz.landavo.starbanking.data.model.JsonList

class PaymentServiceDetailsModel(
    val service: String,
    val operationType: String,
    val checkType: Int,
    val notify: Boolean,
    val parameters: JsonList<Param>,
    val serviceDesc: String,
    val serviceProvider: String,
    val logo: String,
    var navigation: JsonList<PaymentServiceModel.Navigation>
) {
    /**
     * Code of the first navigation entry, or null when navigation is empty; it is read again on
     * each access, so replacing navigation changes it.
     */
    val rootCodeId: String?
        get() = navigation.firstOrNull()?.code

    class Param(
        val parameter: String,
        val description: String,
        var value: String,
        val minSize: Int,
        val maxSize: Int,
        val mask: String,
        val note: String,
        val type: String,
        var parameterType: String,
        val regexpClause: String
    )
}
