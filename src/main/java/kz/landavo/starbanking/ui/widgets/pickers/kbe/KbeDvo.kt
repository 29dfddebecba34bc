package kz.landavo.starbanking.ui.widgets.pickers.kbe

/**
 * A KBE (beneficiary code) entry of the picker.
 */
class KbeDvo(
        val code: String,
        val description: String
) : KbesPickerAdapterItem {

    /**
     * Joins code and description, e.g. "19" and "Other" give "19 - Other".
     */
    val title: String
        get() = "$code - $description"

    override val typeKbesPickerAdapter: Int
        get() = KbesPickerAdapterItem.ITEM
}
