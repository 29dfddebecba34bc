/*
 * Gson matches status, data and error by field name; absent ones stay null.
 */
package kz.landavo.starbanking.data.model.api.push

data class PushSetDeliveredResponse(
    val status: String? = null,
    val data: String? = null,
    val error: String? = null
)
