package kz.landavo.starbanking.data.model.api.account_and_cards

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

/**
 * Reply to GET_CARD_PRODUCTS for a reissue: the card product and the reasons a reissue may have,
 * each with its fee. Fees, validity and the PIN flag are whole numbers.
 */
class CardReissue(
    val paysystem: String? = null,
    @SerializedName("product_code") val productCode: String? = null,
    val description: String? = null,
    val currency: String? = null,
    val validity: Int = 0,
    @SerializedName("issue_fee") val issueFee: Int = 0,
    val pin: Int = 0,
    val first_year_fee: Int = 0,
    val cobrand: String? = null,
    @SerializedName("color_from") val colorFrom: String? = null,
    @SerializedName("color_to") val colorTo: String? = null,
    @SerializedName("card_design") val cardDesign: String? = null,
    @SerializedName("color_text") val colorText: String? = null,
    @SerializedName("reissue_reasons") val reissueReasons: List<Reason> = emptyList()
) : Response<Any>() {

    class Reason(
        val description: String? = null,
        val fee: Double = 0.0,
        val type: String? = null,
        val code: String? = null
    )
}
