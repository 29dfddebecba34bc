/*
 * Turns a verify-status JSON reply into a Response: it reads three boolean flags from the
 * top-level object and, when "success" is true, wraps them in a GetVerifyStatusResponse; otherwise
 * it hands the whole element back to the Gson context to be parsed as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.auth.GetVerifyStatusResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class GetVerifyStatusDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Response<*> {
        // Each flag falls back to false when its lookup yields null, so a reply without "success"
        // is treated as a failure.
        val success = jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false

        val verifiedClient = jsonElement.tryOrNull { asJsonObject["verified_client"].tryOrNull { asBoolean } } ?: false

        val needIdentify = jsonElement.tryOrNull { asJsonObject["need_identify"].tryOrNull { asBoolean } } ?: false


        return when {
            success -> {
                GetVerifyStatusResponse(success, verifiedClient, needIdentify)
            }
            else -> {
                context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
            }
        }
    }
}
