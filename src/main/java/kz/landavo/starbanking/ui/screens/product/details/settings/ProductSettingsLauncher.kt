/*
 * Carries the arguments for the product settings screen across a Parcel: product id, numeric
 * product type, a title flag and an optional PayInfo, with helper checks that compare productType
 * against ProductsAdapterItem kinds.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.product.details.settings.wallet.model.PayInfo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

data class ProductSettingsLauncher constructor(
        val productId: Long,
        val productType: Int,
        val showTitle: Boolean = true,
        val payInfo: PayInfo? = null

) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly: long id, int type, int title flag, int
     * PayInfo marker, then PayInfo's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeInt(productType)
        // The boolean is stored as an int and read back as true for any nonzero value.
        parcel.writeInt(if (showTitle) 1 else 0)
        // A 0 or 1 marker precedes PayInfo so the reader knows whether PayInfo data follows; for
        // example, a null payInfo writes just 0.
        if (payInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isAccountType() = productType == ProductsAdapterItem.ACCOUNT_ITEM
    fun isCardType() = productType == ProductsAdapterItem.CARD_ITEM
    fun isDepositType() = productType == ProductsAdapterItem.DEPOSITS_ITEM
    fun isGoalType() = productType == ProductsAdapterItem.GOAL_ITEM
    fun isMetal() = productType == ProductsAdapterItem.METAL_ITEM

    companion object {
        const val EXTRA_PRODUCT_ID = "extra product id"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSettingsLauncher> {
            override fun createFromParcel(parcel: Parcel): ProductSettingsLauncher {
                return ProductSettingsLauncher(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PayInfo.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductSettingsLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
