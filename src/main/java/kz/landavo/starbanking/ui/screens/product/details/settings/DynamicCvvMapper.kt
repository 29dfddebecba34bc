/*
 * Maps a switch state to a CVV type, but the flag is not read, so the result is CVVType.DYNAMIC
 * for both true and false.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.domain.models.card.CVVType

internal object DynamicCvvMapper : (Boolean) -> CVVType {

    override fun invoke(isChecked: Boolean): CVVType {
        return CVVType.DYNAMIC
    }
}
