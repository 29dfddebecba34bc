/*
 * Parses an instalment partner reply. When "success" is true, the array at reason.partners becomes
 * a PartnerResponse of PartnerDto items. Otherwise the whole reply is read as an ErrorResponse
 * through the calling context.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.landavo.starbanking.data.model.api.instalments.PartnerDto
import kz.landavo.starbanking.data.model.api.instalments.PartnerResponse
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull

class PartnerDeserializer (val gson: Gson = GsonBuilder().create()): JsonDeserializer<Response<*>> {

    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Response<*> {
        val success = jsonElement.tryOrNull {
            asJsonObject["success"]?.asBoolean
        }
        return if (success == true){
            // Expects reason to be an object with a "partners" array, for example
            // {"success":true,"reason":{"partners":[...]}}.
            val jsonArray = jsonElement.tryOrNull {
                asJsonObject["reason"]?.asJsonObject?.get("partners")?.asJsonArray
            }
            // This uses the injected gson rather than context, so the calling Gson's adapters are
            // not applied to PartnerDto.
            val partners = gson.fromJson<Array<PartnerDto>>(jsonArray, Array<PartnerDto>::class.java)
            PartnerResponse(true, partners.toList())
        }else {
            context!!.deserialize(jsonElement, ErrorResponse::class.java)
        }

    }

}
