/*
 * Response of the dynamic CVV request: the envelope fields go to Resp, and the JSON "cvv" field
 * goes into cvv.
 */
package kz.landavo.starbanking.data.api.services.card

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.data.api.Resp

class CardDynamicCvvDto(
    code: String? = null,
    timeout: String? = null,

    @SerializedName("cvv")
    val cvv: String?,
    reason: String? = null) : Resp<Any>(reason = reason, timeout = timeout, code = code)
