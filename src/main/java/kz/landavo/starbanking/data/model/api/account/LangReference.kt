/*
 * Holds three nullable strings read from the JSON keys LANG_EN, LANG_KZ and LANG_RU.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class LangReference(
    @SerializedName("LANG_EN") val lANGEN: String?,
    @SerializedName("LANG_KZ") val lANGKZ: String?,
    @SerializedName("LANG_RU") val lANGRU: String?
)
