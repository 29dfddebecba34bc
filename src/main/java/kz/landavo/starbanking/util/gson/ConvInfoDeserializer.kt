/*
 * Turns a conversion-info reply into a Response by checking its success flag before choosing a
 * parse path. A true flag parses the reason object with the class's own Gson into a ConvInfoDto
 * wrapped in ConvInfoResponse. Anything else hands the whole body to the caller's context as
 * ErrorResponse.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.rates.ConvInfoDto
import kz.landavo.starbanking.data.model.api.rates.ConvInfoResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

/**
 * Reads the "success" flag of the body: when it is true the "reason" object is parsed
 * as [ConvInfoDto], otherwise the whole body is parsed as [ErrorResponse].
 */
class ConvInfoDeserializer(
  val gson: Gson = GsonBuilder().create()
): JsonDeserializer<Response<*>> {
  override fun deserialize(
    jsonElement: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): Response<*> {
    // When the lookup yields null, the elvis turns it into false, so the error branch is the
    // default.
    val isSuccess = jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false
    val reasonJson = jsonElement.tryOrNull {  asJsonObject["reason"] }
    return when {
      isSuccess -> {
        // Parsed with the gson field rather than context, so adapters registered on the calling
        // Gson apply here only if that instance was passed in.
        val convInfo = gson.fromJson(reasonJson, ConvInfoDto::class.java)
        ConvInfoResponse(success = true, dto = convInfo)
      }
      else -> {
        context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
      }
    }
  }
}
