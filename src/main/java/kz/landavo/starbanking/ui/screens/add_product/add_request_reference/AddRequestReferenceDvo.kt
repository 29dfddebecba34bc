/*
 * Serializable holder passed to the fragment as its DATA argument: an optional selected field plus
 * the list rows, with the companion holding fixed string keys.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import java.io.Serializable
import kotlin.Pair

class AddRequestReferenceDvo(
    val data: AddRequestReferenceValueFields? = null,
    var childData: List<Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>> = emptyList()
) : Serializable {
    companion object {
        const val BRANCH = "BRANCH"
        const val TYPE = "TYPE"
        const val CITY = "CITY"
        const val LANG = "LANG"
        const val DELIVERY = "DELIVERY"
        const val RU = "RU"
        const val LOAD = "LOAD"
    }
}
