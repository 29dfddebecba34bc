/*
 * One question and its answer, always shown as the ITEM view type.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

class AnswerDvo(
    val id: String,
    val title: String,
    val answer: String
) : AnswerAdapterItem {
    override val typeAnswerAdapterItem: Int = AnswerAdapterItem.ITEM
}
