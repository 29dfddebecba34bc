/*
 * Maps a JSON reply to a Response: a true success flag yields a KnoResponse whose list is read
 * from the taxList array with this class's own Gson, while any other reply is passed to the
 * deserialization context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.payments.KnoDto
import kz.landavo.starbanking.data.model.api.payments.KnoResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class KnosDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {
        // An absent or unreadable success flag ends up false, so such replies go to the error
        // branch.
        val isSuccess = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false

        return if (isSuccess) {
            val knoArray = jsonElement.tryOrNull { asJsonObject.get("taxList").tryOrNull { asJsonArray } }

            // Gson returns null for a null element, so orEmpty gives a success reply without
            // taxList an empty list rather than null.
            KnoResponse(true, gson.fromJson(knoArray, Array<KnoDto>::class.java)?.toList().orEmpty())
        } else {
            context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
        }
    }
}
