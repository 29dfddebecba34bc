/*
 * A titled group of cards, shown as one block on the add-card screen.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card

import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo

class ApplicationCardsDvo(
	val title: String,
	val cards: List<ApplicationCardDvo>
)
