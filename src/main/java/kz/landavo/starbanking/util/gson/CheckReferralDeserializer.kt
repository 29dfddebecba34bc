/*
 * Parses a referral check envelope. reason is read up front; when success is true it becomes a
 * CheckReferralDto via this class's own Gson, otherwise it is ignored and the whole element goes
 * to the context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.referral.CheckReferralDto
import kz.landavo.starbanking.data.model.api.referral.CheckReferralResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class CheckReferralDeserializer(private val gson: Gson = GsonBuilder().create())
    :JsonDeserializer<Response<*>> {
    /**
     * Kotlin checks the non-null jsonElement and context parameters at entry, so a null passed by
     * Gson fails before the body runs.
     */
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Response<*> {

        val success = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false
        val reason = jsonElement.tryOrNull { asJsonObject.get("reason") }
        return if (success) {
            // reason is passed as whatever JSON type it has; if it is null, Gson returns null and
            // the response still reports true.
            val response = gson.fromJson(reason, CheckReferralDto::class.java)
            CheckReferralResponse(true, response)
        } else {
            context.deserialize(jsonElement, ErrorResponse::class.java)
        }
    }
}
