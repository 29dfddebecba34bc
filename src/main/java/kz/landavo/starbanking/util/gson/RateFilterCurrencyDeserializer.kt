/*
 * Turns a rates JSON body into a Response. When "success" reads true, the array at reason.rates is
 * mapped with this class's own Gson into a RateFilterCurrencyResponse; otherwise the whole element
 * goes to Gson's context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyDto
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class RateFilterCurrencyDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {

        // When tryOrNull yields null because "success" is missing or unreadable, success falls
        // back to false and the body takes the error branch.
        val success = jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false

        return if (success) {
            // Rates are nested as reason.rates in the response body
            val array = jsonElement.tryOrNull {
                asJsonObject["reason"].tryOrNull {
                    asJsonObject["rates"].tryOrNull { asJsonArray }
                }
            }
            // If reason.rates cannot be read, array is null, Gson's fromJson returns null for it,
            // and orEmpty turns that into an empty list.
            val data: List<RateFilterCurrencyDto> =
                gson.fromJson(array, Array<RateFilterCurrencyDto>::class.java)?.toList().orEmpty()

            return RateFilterCurrencyResponse(true, data)
        } else {
            context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
        }
    }
}
