/*
 * Maps a response envelope to a preference-rate notification when its success flag is true,
 * parsing the reason array into IncomePrefRateDto items with the separate gson instance. Otherwise
 * it deserializes the whole element as an ErrorResponse through the calling context.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.rates.IncomePrefRateDto
import kz.landavo.starbanking.data.model.api.rates.PrefRequestNotifyResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class PrefRateNotifyDeserializer (val gson : Gson = GsonBuilder().create()) :
    JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement : JsonElement?,
        typeOfT : Type?,
        context : JsonDeserializationContext?
    ) : Response<*> {


        // Only an exact true passes here, so a false flag or a null lookup result takes the error
        // branch.
        if (jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } == true) {

            val reason = jsonElement.tryOrNull { asJsonObject["reason"].tryOrNull { asJsonArray } }
            // When the reason lookup yields null, Gson's fromJson returns null, and orEmpty turns
            // that into an empty prefRates list rather than null.
            val pref = gson.fromJson(reason, Array<IncomePrefRateDto>::class.java)?.toList().orEmpty()

            return PrefRequestNotifyResponse(
                success = true,
                prefRates = pref
            )

        } else {

            return context!!.deserialize(
                jsonElement, ErrorResponse::class.java
            )
        }

    }

}
