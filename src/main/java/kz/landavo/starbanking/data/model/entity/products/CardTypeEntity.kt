/*
 * Describes a card product with its fees, colors, flags and string-keyed maps, and adds a
 * payment-system string and a color lookup by card group. The system property is declared in the
 * class body, so the data-class equals, hashCode, toString and copy ignore it. Because it is
 * lateinit, it must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package kz.landavo.starbanking.data.model.entity.products

import android.graphics.Color

data class CardTypeEntity(
    val productCode: String,
    val description: String,
    val currency: String,
    val validity: Int,
    val issueFee: Int,
    val pin: Int,
    val firstYearFee: Int,
    val cobrand: String,
    val yearFee: String,
    val colorFrom: String,
    val colorTo: String,
    val cardGroup: String,
    val isDesign: Boolean,
    val virtual: Boolean,
    val social: Boolean,
    val junior: Boolean,
    val hasInstallment: Boolean,
    val cardDesign: String,
    val textColor: String,
    val currencies: ArrayList<String>,
    val service: HashMap<String, String>,
    val additionals: HashMap<String, String>,
    val cashback: HashMap<String, String>
) {
    /**
     * The expected values are the SYSTEM constants below, but the annotation does not check what
     * is assigned.
     */
    @SYSTEM
    lateinit var system: String

    annotation class SYSTEM {
        companion object {
            const val MASTERCARD = "mastercard"
            const val VISA = "visa"
            const val UNIONPAY = "unionPay"
        }
    }

    companion object {
        fun getCardGroupColor(cardGroup: String) : Int {
            // Any group not listed falls back to the GROUP_0 color, so "GROUP_9" returns the same
            // Int as "GROUP_0".
            return when(cardGroup) {
                "GROUP_0" -> Color.parseColor("#00c7d8")//blue
                "GROUP_1" -> Color.parseColor("#00a755")//green
                "GROUP_2" -> Color.parseColor("#0093df") //sky
                "GROUP_3" -> Color.parseColor("#efac21")//yellow
                "GROUP_4" -> Color.parseColor("#768093") //pastel
                "GROUP_5" -> Color.parseColor("#161d2e")//black
                else -> Color.parseColor("#00c7d8")
            }
        }
    }
}
