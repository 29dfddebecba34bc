/*
 * One selectable KNP row in the picker; title joins code and description, so code "1" and
 * description "Pay" give "1 - Pay".
 */
package kz.landavo.starbanking.ui.widgets.pickers.knp

class KnpItemDvo(
        val code: String,
        val description: String,
        val type: String,
        val direct: String,
        val customerType: String
) : KnpsPickerAdapterItem {

    val title: String
        get() = "$code - $description"

    override val typeKnpsPickerAdapter: Int
        get() = KnpsPickerAdapterItem.ITEM

}
