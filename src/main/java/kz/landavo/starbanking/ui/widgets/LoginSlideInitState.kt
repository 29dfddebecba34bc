/*
 * Snapshot of login layout heights, with the total height split into equal parts (six by default).
 */
package kz.landavo.starbanking.ui.widgets

class LoginSlideInitState(val enableAnimation: Boolean,
                               val headerButtonsHeight: Int,
                               val formInputsHeight: Int,
                               val totalHeight: Int,
                               val totalScreenParts: Int = 6,
                               val screenPartHeight: Int = totalHeight / totalScreenParts) {

    /**
     * Four parts form the form, so a total of 1200 gives a form of 800.
     */
    fun formHeight(): Int = screenPartHeight * 4

}
