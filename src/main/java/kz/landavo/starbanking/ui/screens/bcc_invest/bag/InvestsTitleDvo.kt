/*
 * Title row for the list, marked by default as a group head.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

class InvestsTitleDvo(
    val title: String,
    override val isHead: Boolean = true

) : InvestsListItem()
