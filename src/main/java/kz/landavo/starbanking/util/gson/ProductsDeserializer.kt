/*
 * Maps a response envelope to account info when its success flag is true, parsing the reason
 * object into AccountsInfo with the separate gson instance. Otherwise it deserializes the whole
 * element as an ErrorResponse through the calling context.
 */
package kz.landavo.starbanking.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse
import kz.landavo.starbanking.data.model.api.account.AccountsInfo
import kz.landavo.starbanking.repository.remote.ErrorResponse
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.utils.extension.tryOrNull
import java.lang.reflect.Type

class ProductsDeserializer (val gson : Gson = GsonBuilder().create()) :
    JsonDeserializer<Response<*>> {

    override fun deserialize(
        jsonElement : JsonElement?, typeOfT : Type?,
        context : JsonDeserializationContext?
    ) : Response<*> {

        // A false flag or a null lookup result fails the == true test and goes to the error
        // branch.
        if (jsonElement.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } } == true) {
            val reason = jsonElement.tryOrNull { asJsonObject["reason"].tryOrNull { asJsonObject } }
            // Unlike the list-based deserializers, there is no empty fallback here: a null reason
            // makes fromJson return null, and that null is passed on as accountsInfo.
            val products = gson.fromJson(reason, AccountsInfo::class.java)
            return AccountInfoResponse(
                success = true,
                accountsInfo = products
            )
        } else {
            return context!!.deserialize(
                jsonElement, ErrorResponse::class.java
            )
        }
    }
}
