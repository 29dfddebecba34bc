/*
 * Maps a JSON reply to a Response: on a true success flag it reads the reason field as an array of
 * MsgHistoryDto with its own Gson and wraps the entries in a MsgHistoryResponse, and otherwise the
 * context reads the reply as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.MsgHistoryDto
import kz.landavo.starbanking.data.model.api.MsgHistoryResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class MsgHistoriesDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {
        val isSuccess = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false

        return if (isSuccess) {
            // When reason is absent, tryOrNull yields null here.
            val jsonArray = jsonElement.tryOrNull { asJsonObject.get("reason").tryOrNull { asJsonArray } }

            // Gson returns null for a null element, so orEmpty gives an empty history list instead
            // of null.
            MsgHistoryResponse(true, gson.fromJson(jsonArray, Array<MsgHistoryDto>::class.java)?.toList().orEmpty())
        } else {
            context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
        }
    }
}
