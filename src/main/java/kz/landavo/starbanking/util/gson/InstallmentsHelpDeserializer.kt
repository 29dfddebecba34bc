/*
 * Turns an instalments-help JSON reply into a Response: when the top-level "success" flag is true,
 * the nested "reason" object is parsed with the held Gson instance into an InstalmentsHelpDto and
 * wrapped in an InstalmentsHelpResponse; otherwise the whole element is passed to the
 * deserialization context to be read as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class InstallmentsHelpDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Response<*> {
        // A missing or null "success" yields false, which sends the reply to the error branch.
        val success = jsonElement
            .tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false

        return when {
            success -> {
                // The help payload is carried in the "reason" object
                val reason: InstalmentsHelpDto = gson.fromJson(
                    jsonElement.tryOrNull { asJsonObject["reason"].tryOrNull { asJsonObject } },
                    InstalmentsHelpDto::class.java
                )
                InstalmentsHelpResponse(success, reason)
            }
            else -> {
                // The context must be non-null here, because !! throws a NullPointerException when
                // it is null.
                context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
            }
        }
    }
}
