package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.transfers.CountriesResponse
import kz.landavo.starbanking.data.model.api.transfers.CountryDto
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

/**
 * Reads the "success" flag of the body: when it is true the "country" array is parsed
 * into a list of [CountryDto], otherwise the whole body is parsed as [ErrorResponse].
 */
class CountriesDeserializer(
  val gson: Gson = GsonBuilder().create()
): JsonDeserializer<Response<*>> {
  override fun deserialize(
    jsonElement: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): Response<*> {
    // A flag lookup that yields null is treated as false, sending the body to the error branch.
    val isSuccess = jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } ?: false
    return when {
      isSuccess -> {
        val countriesJson = jsonElement.tryOrNull {  asJsonObject["country"].tryOrNull { asJsonArray } }
        // Reading into an array class avoids a TypeToken for a generic List. The own gson skips
        // adapters of the calling Gson.
        val countries = gson.fromJson(countriesJson, Array<CountryDto>::class.java)
          ?.toList().orEmpty()
        CountriesResponse(success = true, countries = countries)
      }
      else -> {
        // The context applies adapters the calling Gson has registered for ErrorResponse.
        context!!.deserialize<Response<*>>(jsonElement, ErrorResponse::class.java)
      }
    }
  }
}
