/*
 * A generic remote-config entry: an is_enabled flag plus a nullable value of any type T.
 */
package kz.landavo.starbanking.data.api.services.remoteConfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigDto<T>(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("value")
    val value: T?
)
