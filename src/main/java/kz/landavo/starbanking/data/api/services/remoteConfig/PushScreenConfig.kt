/*
 * Maps three nullable remote-config flags for a push screen to a single key string.
 */
package kz.landavo.starbanking.data.api.services.remoteConfig

import com.google.gson.annotations.SerializedName

data class PushScreenConfig(
    @SerializedName("isAggressive")
    val isAggressive: Boolean?,

    @SerializedName("isSoft")
    val isSoft: Boolean?,

    @SerializedName("isNative")
    val isNative: Boolean?
) {
    /**
     * Checks the flags in a fixed order, so aggressive wins over soft and soft wins over native.
     * For example, isSoft and isNative both true gives SOFT. All flags null or false gives null.
     */
    fun getKey(): String? {
        return if (isAggressive == true)
            "AGGRESSIVE"
        else if (isSoft == true)
            "SOFT"
        else if (isNative == true)
            "NATIVE"
        else null
    }
}
