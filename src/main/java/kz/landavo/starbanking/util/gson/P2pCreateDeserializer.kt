/*
 * Produces a P2pCreateResponse from a transfer-creation reply, or throws BaseError. The code
 * string is screened in a fixed order: first a localized-message check, then a non-"200" check.
 * Only then is the body mapped to P2pCreateDto through the context.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateDto
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateResponse
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pResponse
import kz.landavo.starbanking.repository.remote.BaseError
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.utils.extension.tryOrNull
import kz.landavo.starbanking.utils.extension.tryToDeserialize
import kz.landavo.starbanking.utils.localizer.Localizer

class P2pCreateDeserializer : JsonDeserializer<P2pResponse<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): P2pResponse<*> {
        // The nested lookup yields the code as a string, and null collapses to "", which passes
        // both later checks.
        val code = tryOrNull(jsonElement) {
            tryOrNull(asJsonObject["code"]) {
                asString
            }
        } ?: ""
        val message = Localizer.getLocalizedText(code)
        // Because this comes first, even "200" or "" would throw code 3 if Localizer returned text
        // other than the code itself for it.
        if (code != message) {
            throw BaseError(3, message, false)
        }
        // A non-empty code other than "200" is decoded as ErrorResponse and thrown as code 1, and
        // a non-string reason gives an empty message.
        if (code.isNotEmpty() && code != "200") {
            val errorResponse =
                context!!.deserialize<ErrorResponse>(jsonElement, ErrorResponse::class.java)
            throw BaseError(
                1,
                errorResponse.reason as? String ?: "",
                false
            )
        }
        // A null result from tryToDeserialize fails here through !!, and the wrapper's code is
        // fixed at "200" whatever the body carried.
        val info = tryToDeserialize(jsonElement, context!!, P2pCreateDto::class)!!
        return P2pCreateResponse("200", info)
    }
}
