/*
 * Holds KNP lists grouped by transfer direction and looks up the list for a taxpayer type. If the
 * chosen block or its list is absent, the lookup returns an empty list.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

data class KnpResponse(

    @SerializedName("ACCOUNT_TRANSFER")
    @Expose
    val account: KnpDirection,

    @SerializedName("CARD_TRANSFER")
    @Expose
    val card: KnpDirection,

    @SerializedName("PHONE_TRANSFER")
    @Expose
    val phone: KnpDirection,

    @SerializedName("INTERBANK")
    @Expose
    val interbank: KnpDirection,

    val knp: List<KnpItemDto>

) : Response<Any>() {

    // 0 - INDIVIDUAL, иначе LEGAL
    fun getKnpList(taxPayerType: Int, direction: String): List<KnpItemDto> {
        // Type 0 picks the INDIVIDUAL list, and any other value, such as 1 or -1, picks the LEGAL
        // list.
        return if (taxPayerType == 0) {
            getKnpTaxPayerType(direction)?.let { it.individualKnps } ?: emptyList()
        } else {
            getKnpTaxPayerType(direction)?.let { it.legalKnps } ?: emptyList()
        }
    }

    private fun getKnpTaxPayerType(direction: String): KnpTaxPayerType? {
        // Only the account block is read: exactly "INTERNAL" selects internal, and any other
        // string selects external.
        return if (direction == "INTERNAL") account.internal else account.external
    }
}
