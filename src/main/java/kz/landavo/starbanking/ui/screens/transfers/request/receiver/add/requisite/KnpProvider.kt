/*
 * Supplies a KNP item list that depends on the direction and tax payer type set on it.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo

interface KnpProvider {
    fun setDirection(direction: String)
    fun setTaxPayerType(taxPayerType: Int)

    val knpDvoList : List<KnpItemDvo>
}
