package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * Данные по вкладу
 *
 * @param isMoneybox Признак копилки
 * @param showDeclineProlong Возможность пролонгации: 0 или null - false, 1 - true
 * @param prolong Согласие на пролонгацию: true - согласен, false - не согласен
 * */
class DepositDto(

        @SerializedName("id")
    val id: Long? = null,

        @SerializedName("type")
    val type: String? = null,

        @SerializedName("account20")
    val account: String? = null,

        @SerializedName("product")
    val product: String? = null,

        @SerializedName("note")
    val note: String? = null,

        @SerializedName("acc_status")
    val accountStatus: String? = null,

        @SerializedName("module")
    val module: String? = null,

        @SerializedName("period")
    val period: String? = null,

        @SerializedName("gained")
    val gained: Double? = null,

        @SerializedName("currency")
    val currency: String? = null,

        @SerializedName("percent")
    val percent: String? = null,

        @SerializedName("open_date")
    val openDate: String? = null,

        @SerializedName("close_date")
    val closeDate: String? = null,

        @SerializedName("access_level")
    val accessLevel: Int? = null,

        @SerializedName("for_credit")
    val forCredit: String? = null,

        @SerializedName("blocked")
    val blocked: String? = null,

        @SerializedName("name")
    val name: String? = null,

        @SerializedName("visible")
    val visible: Boolean = false,

        @SerializedName("allow_db")
    val allowDb: Int? = null,

        @SerializedName("allow_cr")
    val allowCr: Int? = null,

        @SerializedName("balance")
    val balance: String? = null,

        @SerializedName("is_moneybox")
    val isMoneybox: Boolean? = null,

        @SerializedName("mbox_id")
    val moneyboxId: Long? = null,

        @SerializedName("mbox_name")
    val moneyboxName: String? = null,

        @SerializedName("mbox_image_id")
    val moneyboxImageId: Long? = null,

        @SerializedName("mbox_image")
    val moneyboxImageName: String? = null,

        @SerializedName("mbox_term")
    val moneyboxTerm: Int? = null,

        @SerializedName("mbox_end_amount")
    val moneyboxEndAmount: Double? = null,

        @SerializedName("set_prolong_fl")
    val showDeclineProlong: Int? = null,

        @SerializedName("prolong_fl")
    val prolong: Boolean? = null
)
