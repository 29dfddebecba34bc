/*
 * Builds a Response from a cashback categories envelope. When the success flag is true,
 * reason.blocks is parsed as an array of CategoryBlockDto; any other input goes to the calling
 * context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.cashback.CategoryBlockDto
import kz.landavo.starbanking.data.model.api.cashback.CategoryResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class CategoriesDeserializer(val gson: Gson = GsonBuilder().create()) : JsonDeserializer<Response<*>> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Response<*> {
        val isSuccess = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false
        if(isSuccess) {
            val blocksArray = jsonElement.tryOrNull { asJsonObject.get("reason").tryOrNull { asJsonObject.get("blocks").tryOrNull { asJsonArray } } }
            // Gson returns null for a null element, and orEmpty turns that into an empty list, so
            // a successful response never holds a null category list.
            val categoryList = gson.fromJson(blocksArray, Array<CategoryBlockDto>::class.java)?.toList().orEmpty()
            return CategoryResponse(true, categoryList)
        }

        // context is asserted non-null with !!, and the whole envelope, not just reason, is
        // deserialized as the error.
        return context!!.deserialize(jsonElement, ErrorResponse::class.java)
    }
}
