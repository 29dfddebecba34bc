/*
 * Describes one action row: an id, a label, an icon resource, a label colour that defaults to
 * white and a background that defaults to 0. It implements Parcelable by hand through ActionRow.
 * ProductAction nests a set of string constants in the companion of a runtime-retained annotation.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R

data class ActionDvo(
    val id: String,
    val name: String,
    val icon: Int,
    val nameColor: Int = R.color.white,
    val background: Int = 0
) : ActionRow {

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Fields are written as id, name, icon, nameColor, background. CREATOR reads them back in this
     * same order, so changing one side without the other would scramble the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeInt(this.icon)
        out.writeInt(this.nameColor)
        out.writeInt(this.background)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionDvo> {
            override fun createFromParcel(parcel: Parcel): ActionDvo {
                return ActionDvo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ActionDvo?> = arrayOfNulls(size)
        }
    }


    /**
     * With runtime retention, the annotation stays visible through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ProductAction {
        companion object {

            const val REFILL = "product replenish"
            const val BROKER_ACCOUNT_REPLENISHMENT = "broker account replenishment"
            const val CASHBACK_TRANSFER = "cashback transfer"
            const val MONEYBOX_INFO = "moneybox info"
            const val DEPOSIT = "deposit"
            const val CREDIT_REPAYMENT = "credit repay"
            const val CARD_REFILL = "installment replenish"
            const val SAFE_PROLONGATION = "safe prolongate"
            const val DEBT_RECOVERY = "debt_recovery"
            const val CARD_REISSUE = "card reissue"
            const val EPV_REQUEST_OPEN_ACCOUNT = "EPV_REQUEST_OPEN_ACCOUNT"
        }
    }
}
