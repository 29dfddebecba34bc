/*
 * Builds a P2pCardResponse from a card lookup reply, or throws BaseError. The string code key is
 * checked first against Localizer and then against "200". Only bodies that pass both checks are
 * mapped to P2pCardDto.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.api.services.p2p.P2pCardDto
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCardResponse
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pResponse
import kz.landavo.starbanking.repository.remote.BaseError
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.utils.extension.tryOrNull
import kz.landavo.starbanking.utils.extension.tryToDeserialize
import kz.landavo.starbanking.utils.localizer.Localizer

class P2pCardDeserializer : JsonDeserializer<P2pResponse<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): P2pResponse<*> {
        // A missing or unreadable code becomes an empty string, which later counts as success.
        val code = tryOrNull(jsonElement) {
            tryOrNull(asJsonObject["code"]) {
                asString
            }
        } ?: ""
        val message = Localizer.getLocalizedText(code)
        // This runs before the "200" test and applies to every code, including "" and "200". Any
        // code whose localized text differs from the code itself throws with code 3 and that text.
        if (code != message) {
            throw BaseError(3, message, false)
        }
        // For example, a code of "404" whose text equals itself reaches here and throws code 1
        // with the ErrorResponse reason, or an empty message if the reason is not a string.
        if (code.isNotEmpty() && code != "200") {
            val errorResponse =
                context!!.deserialize<ErrorResponse>(jsonElement, ErrorResponse::class.java)
            throw BaseError(
                1,
                errorResponse.reason as? String ?: "",
                false
            )
        }
        // The !! turns a null parse into an exception, and the response code is always "200", even
        // when the body had no code.
        val info = tryToDeserialize(jsonElement, context!!, P2pCardDto::class)!!
        return P2pCardResponse("200", info)
    }
}
