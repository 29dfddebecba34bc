/*
 * Holds one saved requisite shown as an ITEM row in the requisites picker. It carries the
 * accounts, holder name and IIN, KNP and KBE codes, narrative, bank, direction, currency and an
 * optional payment-system icon. The selection flag, KNP/KBE prompt flag, codes and attached
 * objects are mutable, so a picked item can be updated in place. getHolderName and getIin prefer
 * the recipient of an internal Account3pDvo over the item's own fields. For parcelling, every
 * field is written in declaration order, and CREATOR reads them back in that order.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.Account3pDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TaxPayerDvo

data class RequisiteItemDvo(
        val id: Long,
        val accountDb: String,
        val accountCr: String,
        val name: String,
        val iinCr: String,
        var knp: String,
        var kbe: String,
        val narrative: String,
        val bank: String,
        val direction: String,
        val currency: String,
        val resident: Int = -1,
        val psysIcon: ImageLoader.RequestBuilder?,
        val isFromTemplate: Boolean = false,
        var isSelected: Boolean = false,
        var needShowFillKnpKbe: Boolean = false,
        var taxPayerDvo: TaxPayerDvo? = null,
        var account3pDvo: Account3pDvo? = null
) : RequisitesPickerAdapterItem, AccountCr, Parcelable {

    override val typeRequisitesPickerAdapter: Int = RequisitesPickerAdapterItem.ITEM

    /**
     * If account3pDvo is present and isInternal() returns true, the name comes from its
     * recipientDvo. Otherwise a non-null taxPayerDvo's name takes precedence over the item's own
     * name.
     */
    fun getHolderName(): String {
        //если счет 3п - возвращаем имя с выбранного получателя, иначе со списка счетов
        if (account3pDvo?.isInternal() == true) {
            // Requires recipientDvo to be set whenever isInternal() is true, since !! throws
            // otherwise.
            return account3pDvo!!.recipientDvo!!.name
        } else {

            return taxPayerDvo?.name ?: name
        }
    }

    /**
     * Uses the same branch as getHolderName, but the fallback is iinCr alone, and taxPayerDvo is
     * not consulted.
     */
    fun getIin(): String {
        //если счет 3п - возвращаем ИИН выбранного получателя, иначе со списка счетов
        if (account3pDvo?.isInternal() == true) {
            return account3pDvo!!.recipientDvo!!.iin
        } else {
            return iinCr
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequisiteItemDvo> = object : Parcelable.Creator<RequisiteItemDvo> {
            // Arguments follow the constructor's parameter order, which equals the write order in
            // writeToParcel. Reordering only one side shifts every later field.
            override fun createFromParcel(source: Parcel): RequisiteItemDvo = RequisiteItemDvo(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readParcelable(RequisiteItemDvo::class.java.classLoader),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else TaxPayerDvo.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Account3pDvo.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<RequisiteItemDvo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(accountDb)
        dest.writeString(accountCr)
        dest.writeString(name)
        dest.writeString(iinCr)
        dest.writeString(knp)
        dest.writeString(kbe)
        dest.writeString(narrative)
        dest.writeString(bank)
        dest.writeString(direction)
        dest.writeString(currency)
        dest.writeInt(resident)
        dest.writeParcelable(psysIcon, flags)
        dest.writeInt((if (isFromTemplate) 1 else 0))
        dest.writeInt((if (isSelected) 1 else 0))
        dest.writeInt((if (needShowFillKnpKbe) 1 else 0))
        // A 0/1 presence flag precedes each nullable object, matching the checks in CREATOR.
        if (taxPayerDvo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            taxPayerDvo!!.writeToParcel(dest, flags)
        }
        if (account3pDvo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            account3pDvo!!.writeToParcel(dest, flags)
        }
    }
}
