/*
 * Turns an account-info JSON reply into a Response. A text search over the serialized element
 * picks the error branch; otherwise the element, read through the context as Account3PDto, becomes
 * the reason of a successful GetAccountResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.account.info.Account3PDto
import kz.landavo.starbanking.data.model.api.account.info.GetAccountResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryToDeserialize
import java.lang.reflect.Type

class GetAccountDeserializer : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Response<*> = if (jsonElement.toString().contains("\"success\":false")) {
        // The check runs on the element's compact toString form, so the substring can match at any
        // depth. A reply with no success field goes to the success branch.
        context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
    } else {
        GetAccountResponse(
            success = true,
            reason = jsonElement.tryToDeserialize(context!!, Account3PDto::class)!!,
        )
    }
}
