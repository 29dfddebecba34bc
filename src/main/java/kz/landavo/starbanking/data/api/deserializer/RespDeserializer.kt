/*
 * Turns error responses into exceptions during Gson parsing, so callers only receive successful
 * Resp objects. The checks are ordered: a timeout or code "2" means session expiry, then success
 * false, then any other non-empty code.
 */
package kz.landavo.starbanking.data.api.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.common.ApiException
import kz.landavo.starbanking.data.api.Resp
import kz.landavo.starbanking.data.exceptions.SessionOutException

class RespDeserializer(val gson: Gson) : JsonDeserializer<Resp<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Resp<*> {
        // Parsing is delegated to the injected Gson rather than the context.
        val parsedResult = gson.fromJson<Resp<*>>(json, typeOfT)
        if (parsedResult.timeout != null || parsedResult.code == "2") {
            throw SessionOutException()
        } else if (parsedResult.success == false) {
            throw ApiException("", parsedResult.reason?.toString() ?: "")
        } else if (!parsedResult.code.isNullOrEmpty() && parsedResult.code != "0") {
            throw ApiException(parsedResult.code, parsedResult.reason?.toString() ?: "")
        }
        return parsedResult
    }
}
