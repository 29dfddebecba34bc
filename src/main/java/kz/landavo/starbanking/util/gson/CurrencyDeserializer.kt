package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.transfers.CurrencyDto
import kz.landavo.starbanking.data.model.api.transfers.GetCurrenciesResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

/**
 * Reads the "success" flag of the body: when it is true the "list" array is parsed
 * into a list of [CurrencyDto], otherwise the whole body is parsed as [ErrorResponse].
 */
class CurrencyDeserializer(
  val gson: Gson = GsonBuilder().create()
): JsonDeserializer<Response<*>> {
  override fun deserialize(
    jsonElement: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): Response<*> {
    // Only a flag that reads as true counts as success. A null lookup falls back to false.
    val isSuccess = jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false
    return when {
      isSuccess -> {
        val currenciesJson = jsonElement.tryOrNull {  asJsonObject["list"].tryOrNull { asJsonArray } }
        // An array class needs no TypeToken, unlike a generic List, and toList turns it into the
        // list field.
        val currencies = gson.fromJson(currenciesJson, Array<CurrencyDto>::class.java)
          .toList()
        GetCurrenciesResponse(success = true, currencies = currencies)
      }
      else -> {
        // Deserializing through context keeps any ErrorResponse adapters of the calling Gson in
        // effect.
        context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
      }
    }
  }
}
