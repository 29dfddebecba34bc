/*
 * Lists the allowed string values for the requisite bottom state as constants, each equal to its
 * own name. The StringDef annotation lets lint flag String values annotated with
 * RequisiteBottomState that are not one of these five constants.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(
    RequisiteBottomState.INPUT_IIN_STATE,
    RequisiteBottomState.INPUT_IBAN_STATE,
    RequisiteBottomState.REQUISITES_FILLED_GO_NEXT_STATE,
    RequisiteBottomState.REQUISITES_FILLED_READY_STATE,
    RequisiteBottomState.SELECT_KNP_KBE_STATE
)
annotation class RequisiteBottomState {
    companion object {
        const val INPUT_IIN_STATE = "INPUT_IIN_STATE"
        const val INPUT_IBAN_STATE = "INPUT_IBAN_STATE"
        const val REQUISITES_FILLED_GO_NEXT_STATE = "REQUISITES_FILLED_GO_NEXT_STATE"
        const val REQUISITES_FILLED_READY_STATE = "REQUISITES_FILLED_READY_STATE"
        const val SELECT_KNP_KBE_STATE = "SELECT_KNP_KBE_STATE"
    }
}
