/*
 * Builds a Response from an API envelope. When the success flag is true, the object under reason
 * is read into an AccountsAdditionDto with this class's own Gson. Otherwise the whole element is
 * handed to the calling context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.card.AccountsAdditionDto
import kz.landavo.starbanking.data.model.api.card.AccountsAdditionalInfoResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

/**
 * JSON deserializer for additional accounts info responses.
 */
class AccountsInfoDeserializer(val gson: Gson = GsonBuilder().create()) : JsonDeserializer<Response<*>> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Response<*> {
        // Whatever null comes out of the tryOrNull chain becomes false, so only an explicit true
        // takes the success branch.
        val isSuccess = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false
        if(isSuccess) {
            val blocksArray = jsonElement.tryOrNull { asJsonObject.get("reason").tryOrNull { asJsonObject } }
            // When the chain yields null, Gson returns null here, so the response still reports
            // true but carries a null DTO.
            val accountsAdditionList = gson.fromJson(blocksArray, AccountsAdditionDto::class.java)
            return AccountsAdditionalInfoResponse(true, accountsAdditionList)
        }

        // context is asserted non-null with !!, and the failure shape is whatever the context maps
        // ErrorResponse to.
        return context!!.deserialize(jsonElement, ErrorResponse::class.java)
    }
}
