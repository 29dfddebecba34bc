package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * The direct-credit switch of the product settings: an IgnorableSwitch (silent checks, toggle
 * listener, touch lock).
 */
class DirectCreditSwitchCompat(context: Context?, attrs: AttributeSet?) : IgnorableSwitch(context, attrs) {

    constructor(context: Context) : this(context, null)
}
