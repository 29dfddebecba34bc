package kz.landavo.starbanking.ui.widgets.pickers.banks

import kz.landavo.starbanking.ui.base.images.ImageLoader

/**
 * Sorts as an ITEM row, unlike title rows.
 */
class BankItemDvo(
    val name: String,
    val bic: String,
    val direction: String,
    val icon: ImageLoader.RequestBuilder? = null
) : BanksPickerAdapterItem {
    /**
     * Row type code that marks this as a bank row.
     */
    override val typeBanksPickerAdapter = BanksPickerAdapterItem.ITEM

    /**
     * Set after construction, so isEquals ignores it.
     */
    var isDefaultBank: Boolean? = null

    /**
     * The flag behaviors set; the same value as isDefaultBank (whose setter already takes the JVM name setDefaultBank).
     */
    @set:JvmName("assignDefaultBank")
    var defaultBank: Boolean?
        get() = isDefaultBank
        set(value) {
            isDefaultBank = value
        }
}
