/*
 * Carries one bank entry with name, bic and direction as read from JSON, and uses null for any
 * absent key.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankItemDto(
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("bic") val bic: String? = null,
        @Expose @SerializedName("direction") val direction: String? = null) {

    /**
     * A runtime-retained annotation that only groups the EXTERNAL and INTERNAL string constants.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DirectionType {
        companion object {
            const val EXTERNAL = "EXTERNAL"
            const val INTERNAL = "INTERNAL"
        }
    }
}
