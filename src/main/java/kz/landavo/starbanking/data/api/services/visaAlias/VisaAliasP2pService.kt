/*
 * Decides whether a failed call means the alias was not found. An HTTP 500 has its error body
 * parsed as Resp<String> and its code compared with ALIAS_NOT_FOUND; any other throwable is judged
 * only by the errorCode argument.
 */
package kz.landavo.starbanking.data.api.services.visaAlias

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.landavo.starbanking.data.api.Resp

import retrofit2.HttpException

interface VisaAliasP2pService {

    companion object {
        fun isAliasNotFound(throwable: Throwable, errorCode: String? = null): Boolean {
            return if (throwable is HttpException && throwable.code() == 500) {
                try {
                    val type = object : TypeToken<Resp<String>>() {}.type
                    Gson().fromJson<Resp<String>>(
                        throwable.response()!!.errorBody()!!.string(),
                        type
                    )?.code == "ALIAS_NOT_FOUND"
                } catch (e: Exception) {
                    // A missing error body or unparsable JSON ends here and counts as not
                    // not-found.
                    e.printStackTrace()

                    false
                }
            } else {
                errorCode == "ALIAS_NOT_FOUND"
            }
        }
    }
}
