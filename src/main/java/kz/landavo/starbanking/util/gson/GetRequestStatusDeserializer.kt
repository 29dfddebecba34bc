/*
 * Turns a request-status JSON reply into a Response. The success flag is read first; then the
 * whole body is either mapped to a RequestStatusDto inside a GetRequestStatusResponse or handed to
 * the context as an ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.auth.GetRequestStatusResponse
import kz.landavo.starbanking.data.model.api.auth.RequestStatusDto
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class GetRequestStatusDeserializer(
    val gson: Gson = GsonBuilder().create(),
) : JsonDeserializer<Response<*>> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Response<*> {
        // Anything other than a readable true, including an absent field, counts as failure.
        val isSuccess = jsonElement.tryOrNull { asJsonObject.get("success").tryOrNull { asBoolean } } ?: false
        return if (isSuccess) {
            // Parsing uses the gson field rather than the context, so adapters registered on the
            // calling Gson apply here only if that instance also has them.
            val dto = gson.fromJson(jsonElement, RequestStatusDto::class.java)
            GetRequestStatusResponse(
                success = isSuccess,
                dto = dto,
            )
        } else {
            context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
        }
    }
}
