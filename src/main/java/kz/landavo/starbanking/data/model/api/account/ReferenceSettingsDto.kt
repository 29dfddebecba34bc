/*
 * Holds one reference setting entry; the uppercase keys DELIVERY and LANG fill dELIVERY and lANG.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class ReferenceSettingsDto(
        @SerializedName("code") val code: String?,
        @SerializedName("DELIVERY") val dELIVERY: DeliveryReference?,
        @SerializedName("description") val description: String?,
        @SerializedName("LANG") val lANG: LangReference?
)
