package kz.landavo.starbanking.ui.screens.product.details.requisites

/**
 * A section title among the requisite rows; the views follow it with a divider.
 */
data class HintValueTitleDvo(val title: String) : HintValueAdapterItem
