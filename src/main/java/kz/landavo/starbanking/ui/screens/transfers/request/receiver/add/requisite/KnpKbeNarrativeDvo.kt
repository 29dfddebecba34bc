/*
 * Holds one snapshot of the selected KNP and KBE codes, the narrative and their combined validity.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

class KnpKbeNarrativeDvo(
    val knpCode: String = "",
    val kbeCode: String = "",
    val narrative: String = "",
    val isValid: Boolean = false
)
