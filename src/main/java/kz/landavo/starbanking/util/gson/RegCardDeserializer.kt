/*
 * Maps a card registration body to a RegCardResponse with its "id" when "success" is true, else
 * lets Gson's context parse it as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.auth.RegCardResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class RegCardDeserializer(
    val gson: Gson = GsonBuilder().create()
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {

        val success = jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false
        // When tryOrNull yields null for "id", the id falls back to 0L; only the success branch
        // uses it.
        val cardID = jsonElement.tryOrNull { asJsonObject["id"].tryOrNull { asLong } } ?: 0L

        return if (success) {
            RegCardResponse(
                success = success,
                id = cardID
            )
        } else {
            // Parsing goes through the context, so adapters registered on that Gson instance apply
            // to ErrorResponse.
            context!!.deserialize(jsonElement, ErrorResponse::class.java)
        }
    }
}
