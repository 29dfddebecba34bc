/*
 * Base for adapter list rows, whose three open flags place a row as head, middle or foot of a
 * group.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

abstract class InvestsListItem : IAdapterItem {
    open val isHead = false
    open val isFoot = false
    open val isMid = false


    /**
     * True only when all three group flags are false.
     */
    val isOutOfGroup: Boolean
        get() = !isFoot && !isHead && !isMid
}
