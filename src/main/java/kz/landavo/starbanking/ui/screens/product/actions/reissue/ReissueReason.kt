/*
 * Lists the reissue reasons; CRDEXPIRE's name is compared against reason codes.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

enum class ReissueReason {
    CRDEXPIRE, CRDLOST, CRDTHEFT
}
