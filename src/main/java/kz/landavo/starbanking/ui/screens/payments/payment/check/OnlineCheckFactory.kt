/*
 * Builds the OnlineCheck for a service from its check response and entered rows.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check

import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse

interface OnlineCheckFactory {
    fun create(serviceId: String, response: CheckOnlineResponse, rows: Map<String, String>): OnlineCheck
}
