/*
 * Maps a response envelope to a rates result when its success flag is true, reading the array at
 * reason.rates into RateDto items with the separate gson instance. Otherwise it deserializes the
 * whole element as an ErrorResponse through the calling context.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.rates.RateDto
import kz.landavo.starbanking.data.model.api.rates.RateResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class RateDeserializer (val gson : Gson = GsonBuilder().create()) :
    JsonDeserializer<Response<*>> {

    override fun deserialize(
        jsonElement : JsonElement?, typeOfT : Type?,
        context : JsonDeserializationContext?
    ) : Response<*> {

        // Anything but an exact true, including a null lookup result, is treated as an error
        // response.
        if (jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } == true) {

            // the rates array is nested one level deeper: reason -> rates
            val reason = jsonElement.tryOrNull {
                asJsonObject["reason"].tryOrNull {
                    asJsonObject["rates"].tryOrNull { asJsonArray }
                }
            }
            // If the nested lookup yields null, Gson's fromJson returns null, so rates becomes an
            // empty list rather than null.
            val rates = gson.fromJson(reason, Array<RateDto>::class.java)?.toList().orEmpty()

            return RateResponse(
                success = true,
                rates = rates
            )

        } else {

            // The non-null assertion on context throws NullPointerException if Gson calls this
            // without a context.
            return context!!.deserialize(
                jsonElement, ErrorResponse::class.java
            )
        }

    }
}
