/*
 * IntDef of the four identify steps, numbered 0 to 3 in flow order; FullIdentifyBehavior advances
 * by adding one.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import androidx.annotation.IntDef

@IntDef(
    value = [
        IdentifyState.SELECT_PHOTO,
        IdentifyState.SELECT_DOCUMENT,
        IdentifyState.CONFIRM_NEXT,
        IdentifyState.OPEN_CARD
    ]
)
annotation class IdentifyState {

    companion object {
        const val SELECT_PHOTO = 0
        const val SELECT_DOCUMENT = 1
        const val CONFIRM_NEXT = 2
        const val OPEN_CARD = 3
    }
}
