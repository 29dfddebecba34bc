/*
 * Converts a news-detail JSON reply into a Response. Any body whose compact text contains
 * "success":false is handed back to the caller's context as an ErrorResponse. Every other body is
 * read as an object with a boolean success and a reason array of News items, which are wrapped in
 * a GetNewsDetailResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse
import kz.landavo.starbanking.data.model.api.info.News
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response

class NewsDetailsResponseTypeDeserializer: JsonDeserializer<Response<*>> {

    val gson: Gson = GsonBuilder().create()

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Response<*> {
        return when {
            // This is a substring test on the whole serialized tree, so a nested "success":false
            // also selects the error branch.
            jsonElement.toString().contains("\"success\":false") -> {
                context.deserialize(jsonElement, ErrorResponse::class.java)
            }

            else -> {
                jsonElement.asJsonObject.run {
                    // A missing success or reason key, or a reason that is not an array, makes
                    // these accessors throw instead of giving a default.
                    val success = get("success").asBoolean
                    val reason = get("reason").asJsonArray

                    // The array is parsed with this plain Gson instance rather than the context,
                    // so adapters registered on the outer Gson do not apply to News.
                    val entity = gson.fromJson(reason, Array<News>::class.java)
                    GetNewsDetailResponse(
                        isSuccess = success,
                        reason = entity.toList()
                    )
                }
            }
        }
    }
}
