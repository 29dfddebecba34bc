/*
 * Parses a pending-payment reply. When "success" is true, the "reason" array becomes a
 * PendingPaymentResponse holding a list of PendingPaymentDto items. Otherwise the whole reply is
 * read as an ErrorResponse through the calling context.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentDto
import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class PandingPaymentDeserializer(val gson: Gson = GsonBuilder().create()) :
    JsonDeserializer<Response<*>> {

    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {
        val success = jsonElement.tryOrNull {
            asJsonObject["success"]?.asBoolean
        }
        // A missing or non-boolean "success" counts as failure and takes the error branch.
        return if (success == true) {
            val json: JsonArray? = jsonElement.tryOrNull {
                asJsonObject["reason"]?.asJsonArray
            }
            // This uses the class's own Gson, so adapters registered on the calling Gson do not
            // apply to PendingPaymentDto.
            val payments = gson.fromJson<Array<PendingPaymentDto>>(json, Array<PendingPaymentDto>::class.java)
            PendingPaymentResponse(true, payments.toList())

        } else {
            context!!.deserialize(jsonElement, ErrorResponse::class.java)
        }

    }
}
