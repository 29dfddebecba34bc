/*
 * Gson maps the single JSON key "flag" into a nullable Boolean.
 */
package kz.landavo.starbanking.data.model.api

import com.google.gson.annotations.SerializedName

class DisputCheckDto (
    @SerializedName("flag") val flag: Boolean? = null
)
