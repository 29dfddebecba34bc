/*
 * Serializable option with display text, a code and a mutable selection flag.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import java.io.Serializable

data class AddRequestReferenceValueFields(
    var text: String = "",
    var isSelected: Boolean = false,
    var code: String = ""
): Serializable
