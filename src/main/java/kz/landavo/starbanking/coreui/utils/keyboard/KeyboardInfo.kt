package kz.landavo.starbanking.coreui.utils.keyboard

/**
 * What KeyboardHeightProvider last measured of the soft keyboard.
 */
object KeyboardInfo {

    /** 1 while the keyboard is open, 0 while it is closed. */
    @Volatile
    var state: Int = 0
        private set

    /** Height in pixels of the keyboard when it was last open. */
    @Volatile
    var height: Int = 0
        private set

    fun setKeyboardState(state: Int) {
        this.state = state
    }

    fun setKeyboardHeight(height: Int) {
        this.height = height
    }
}
