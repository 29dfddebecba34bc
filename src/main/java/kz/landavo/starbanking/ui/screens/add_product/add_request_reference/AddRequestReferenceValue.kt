/*
 * Serializable description of one list row: its title, hint and type string.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import java.io.Serializable

data class AddRequestReferenceValue(
    val title: String = "",
    val hint: String = "",
    val type: String = ""
): Serializable
