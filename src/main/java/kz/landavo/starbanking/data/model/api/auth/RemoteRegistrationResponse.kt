/*
 * Carries an optional key read from the JSON key key, typed as a Response of String.
 */
package kz.landavo.starbanking.data.model.api.auth

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

data class RemoteRegistrationResponse(@SerializedName("key")
                                      val key:String?=null): Response<String>()
