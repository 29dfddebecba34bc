/*
 * Turns a news-list JSON reply into a Response, routing by a text search for "success":false.
 * Matching bodies are deserialized through the context as ErrorResponse. Otherwise the success
 * flag and the reason array of News are read out and wrapped in a GetNewsResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.info.GetNewsResponse
import kz.landavo.starbanking.data.model.api.info.News
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response

class NewsResponseTypeDeserializer: JsonDeserializer<Response<*>> {

    val gson: Gson = GsonBuilder().create()

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Response<*> {
        return when {

            // Gson prints compact JSON, so spacing in the raw payload does not affect this match,
            // but a nested occurrence still counts.
            jsonElement.toString().contains("\"success\":false") -> {
                context.deserialize(jsonElement, ErrorResponse::class.java)
            }

            else -> {
                jsonElement.asJsonObject.run {
                    val success = get("success").asBoolean
                    // If success or reason is absent, or reason is not an array, this throws
                    // rather than producing an empty list.
                    val reason = get("reason").asJsonArray

                    // A default Gson built from GsonBuilder parses the items, so custom adapters
                    // on the calling Gson are skipped for News.
                    val entities = gson.fromJson(reason, Array<News>::class.java)
                    GetNewsResponse(
                        isSuccess = success,
                        reason = entities.toList()
                    )
                }
            }
        }
    }
}
