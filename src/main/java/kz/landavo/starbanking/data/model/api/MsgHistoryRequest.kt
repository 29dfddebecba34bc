/*
 * Carries required part and limit values plus optional fromDate and toDate strings.
 */
package kz.landavo.starbanking.data.model.api

data class MsgHistoryRequest (val part: Int, val limit: Int, val fromDate: String? = null, val toDate: String? = null)
