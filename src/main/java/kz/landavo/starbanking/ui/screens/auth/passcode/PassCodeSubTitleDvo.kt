/*
 * Groups subtitle text, its color int and visibility for the passcode screen.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

import androidx.annotation.ColorInt

class PassCodeSubTitleDvo(
    val text: String,
    @ColorInt val color: Int,
    val visible: Boolean
)
