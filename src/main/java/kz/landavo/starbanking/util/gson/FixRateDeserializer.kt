/*
 * Turns a fixed-rate JSON reply into a Response. A reply whose success field is true becomes a
 * FixRateResponse built field by field, and every other reply is passed back to the calling Gson
 * context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class FixRateDeserializer(val gson: Gson = GsonBuilder().create()) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Response<*> = if (jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } == true) {
        // Each field falls back on its own. For example, {"success":true,"trans_id":12} gives
        // transId 12, and because reason is absent, orEmpty leaves the message empty.
        FixRateResponse(
            success = true,
            transId = jsonElement.tryOrNull { asJsonObject.get("trans_id").tryOrNull { asLong } } ?: 0L,
            message = jsonElement.tryOrNull { asJsonObject.get("reason").tryOrNull { asString } }.orEmpty(),
        )
    } else {
        // A missing or false success lands here, and a null context makes the !! throw.
        context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
    }
}
