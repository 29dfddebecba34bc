/*
 * Holds the junior card form input, with equality and copy provided by the data class.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

data class OpenJuniorRequest(
    val firstName: String,
    val lastName: String,
    val birthDate: String,
    val phone: String,
    val codeWord: String,
    val isForeign: Boolean
)
