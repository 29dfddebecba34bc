/*
 * Turns a JSON response into a Response: when the top-level "success" flag is true it builds a
 * StatementsResponse from a "stmt" array. That array is looked for first at the top level and then
 * inside a "reason" object. Any other case is handed to the context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.api.card.StatementsResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class StatementsDeserializer(val gson: Gson = GsonBuilder().create()) : JsonDeserializer<Response<*>> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {
        val successJson = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } }
        // A missing or null flag also compares unequal to true and takes the error branch.
        if (successJson == true) {
            var statementsJson = jsonElement.tryOrNull { asJsonObject.get("stmt").tryOrNull { asJsonArray } }
            // Statements may also be nested under "reason"
            if (statementsJson == null)
                statementsJson = jsonElement.tryOrNull { asJsonObject.get("reason").tryOrNull { asJsonObject.get("stmt").tryOrNull { asJsonArray } } }
            // With no array found, fromJson gets null and returns null, so the statements list is
            // empty rather than an error.
            val statements = gson.fromJson(statementsJson, Array<StatementDto>::class.java)?.toList().orEmpty()
            return StatementsResponse(true, statements)
        } else {
            return context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
        }
    }

}
