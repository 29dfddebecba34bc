/*
 * Response of the card requisites request. Besides the Resp envelope fields it carries pan, exp,
 * holder and CVVType, each nullable, so any of them may be absent in the JSON.
 */
package kz.landavo.starbanking.data.api.services.card

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.data.api.Resp

class CardRequisitesDto(
    code: String? = null,
    timeout: String? = null,
    reason: String? = null,

    @SerializedName("pan")
    val pan: String?,

    @SerializedName("exp")
    val exp: String?,

    @SerializedName("holder")
    val holder: String?,

    @SerializedName("CVVType")
    val CVVType: String?) : Resp<Any>(reason = reason, timeout = timeout, code = code)
