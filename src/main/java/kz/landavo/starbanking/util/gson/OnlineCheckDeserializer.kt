/*
 * Deserializes an online-check reply into a Response subtype chosen by its numeric check_type.
 * Error bodies are detected by text search and thrown as BaseError, so callers receive an
 * exception, not an ErrorResponse. Successful bodies are dispatched by check_type, with any null
 * result replaced by an empty CheckOnlineResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineComplexResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineOnayResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse
import kz.landavo.starbanking.repository.remote.BaseError
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import kz.landavo.starbanking.utils.extension.tryToDeserialize

class OnlineCheckDeserializer : JsonDeserializer<Response<*>> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Response<*> {
        val body = jsonElement.toString()
        return when {
            // These are plain substring tests, so "status":5 also matches a status such as 50 or
            // 512, and both keys match at any nesting depth.
            body.contains("\"success\":false") || body.contains("\"status\":5") -> {
                val errorResponse = context.deserialize<ErrorResponse>(
                    jsonElement,
                    ErrorResponse::class.java
                )

                // The thrown error always uses code 1. A non-string reason becomes an empty
                // message, and the parsed isSuccess flag is passed on unchanged.
                throw BaseError(
                    1,
                    errorResponse.reason as? String ?: "",
                    errorResponse.isSuccess
                )
            }
            else -> {
                // When the nested lookup gives null, checkType is 0, which no branch names, so the
                // body falls through to the plain CheckOnlineResponse branch.
                val checkType = tryOrNull(jsonElement) {
                    tryOrNull(asJsonObject["check_type"]) {
                        asInt
                    }
                } ?: 0
                // The whole branch result is null-coalesced, so a null from tryToDeserialize
                // yields a default CheckOnlineResponse instead of null.
                when {
                    // Types 2, 10 and 125 keep the raw body text together with the type through
                    // setJsonBody, rather than mapping fields through the context.
                    checkType == 2 || checkType == 10 || checkType == 125 -> {
                        CheckOnlineComplexResponse().apply {
                            setJsonBody(checkType, body)
                        }
                    }
                    // Types 12 and 5 both map to CheckOnlineContractResponse.
                    checkType == 12 -> {
                        tryToDeserialize(
                            jsonElement,
                            context,
                            CheckOnlineContractResponse::class
                        )
                    }
                    checkType == 5 -> {
                        tryToDeserialize(
                            jsonElement,
                            context,
                            CheckOnlineContractResponse::class
                        )
                    }
                    checkType == 6 -> {
                        tryToDeserialize(
                            jsonElement,
                            context,
                            CheckOnlineOnayResponse::class
                        )
                    }
                    // Types 14 and 25 map to the fee contract response.
                    checkType == 14 || checkType == 25 -> {
                        //fee
                        tryToDeserialize(
                            jsonElement,
                            context,
                            CheckFeeOnlineContractResponse::class
                        )
                    }
                    else -> {
                        tryToDeserialize(
                            jsonElement,
                            context,
                            CheckOnlineResponse::class
                        )
                    }
                } ?: CheckOnlineResponse()
            }
        }
    }
}
