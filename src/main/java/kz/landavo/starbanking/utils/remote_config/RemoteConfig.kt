/*
 * Gson maps one remote config entry: an is_enabled flag plus an untyped value that defaults to
 * null.
 */
package kz.landavo.starbanking.utils.remote_config

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("value")
    val value: Any? = null
)
