/*
 * Maps a JSON reply to a Response: a true success flag yields a JuniorCheckResponse carrying the
 * status string, and anything else is handed back to the Gson context to read as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.card.JuniorCheckResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class JuniorCheckDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {
        // When tryOrNull yields null, as for an absent flag, the elvis makes it false and the
        // error branch runs.
        val isSuccess = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false
        // A missing status becomes an empty string.
        val status = jsonElement.tryOrNull { asJsonObject.get("status").tryOrNull { asString } } ?: ""

        return if (isSuccess) {
            JuniorCheckResponse(true, status)
        } else {
            context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
        }
    }
}
