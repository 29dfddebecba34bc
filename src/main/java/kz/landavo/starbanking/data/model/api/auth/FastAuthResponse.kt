/*
 * Wraps an optional hash, read from the JSON key hash, in a Response of String.
 */
package kz.landavo.starbanking.data.model.api.auth

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

class FastAuthResponse(@SerializedName("hash") val hash: String?=null): Response<String>()
