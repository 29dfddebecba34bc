/*
 * Turns a P2P validation reply into a P2pValidateResponse, or throws a BaseError, choosing the
 * branch from the reply's "code" string. A code with its own localized text throws that text. Any
 * other non-empty code except "200" throws the server's reason. Everything else is parsed as the
 * validation payload.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pResponse
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateDto
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateResponse
import kz.landavo.starbanking.repository.remote.BaseError
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.utils.extension.tryOrNull
import kz.landavo.starbanking.utils.extension.tryToDeserialize
import kz.landavo.starbanking.utils.localizer.Localizer

class P2pValidateDeserializer : JsonDeserializer<P2pResponse<*>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): P2pResponse<*> {
        // A missing or non-string code ends up as an empty string, and that reaches the success
        // branch.
        val statusCode = json.tryOrNull {
            asJsonObject["code"].tryOrNull { asString }
        } ?: ""

        val statusMessage = Localizer.getLocalizedText(statusCode)

        return when {
            // a code that has its own localized text is reported with that text
            statusCode != statusMessage -> {
                throw BaseError(3, statusMessage, false)
            }
            statusCode.isNotEmpty() && statusCode != "200" -> {
                // Reads the same reply as an ErrorResponse. A reason that is not a String, such as
                // an object, gives an empty message.
                val messageResponse =
                    context!!.deserialize<ErrorResponse>(json, ErrorResponse::class.java)
                val message =
                    (messageResponse.reason as? String ?: "")
                throw BaseError(1, message, false)
            }
            else -> P2pValidateResponse(
                "200",
                json.tryToDeserialize(context!!, P2pValidateDto::class)!!
            )
        }
    }

}
