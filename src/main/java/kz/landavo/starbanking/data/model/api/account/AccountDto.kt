/*
 * Holds one account record as Gson reads it from the API, binding each JSON key to a property
 * through @SerializedName. Every field is nullable, so a key that is absent does not fail parsing.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson then keeps
 * these defaults for absent keys: directCredit and visible stay false, allowDb and allowCr stay 0,
 * and the rest stay null. Flags have mixed types (String for blocked, Int for allowCr), and
 * balance is text.
 */
data class AccountDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("account20")
    val account20: String? = null,
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("acc_status")
    val accountStatus: String? = null,
    @SerializedName("module")
    val module: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("access_level")
    val accessLevel: Int? = null,
    @SerializedName("for_credit")
    val forCredit: String? = null,
    @SerializedName("blocked")
    val blocked: String? = null,
    @SerializedName("accPTPSum")
    val accPTPSum: Int? = null,
    @SerializedName("open_date")
    val openDate: String? = null,
    @SerializedName("direct_credit")
    val directCredit: Boolean? = false,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = false,
    @SerializedName("allow_db")
    val allowDb: Int? = 0,
    @SerializedName("allow_cr")
    val allowCr: Int? = 0,
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("can_close")
    val canClose: Boolean? = null,
    @SerializedName("is_epv")
    val isEpv: Boolean? = null,
    @SerializedName("is_zhv")
    val isZhv: Boolean? = null,
    @SerializedName("is_cardacc")
    val isCardacc: Boolean? = null,
)
