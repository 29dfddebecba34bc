/*
 * Contract for deciding whether a throwable is handled on the UI, and for mapping it to a
 * NavAction.
 */
package kz.landavo.starbanking.coreui

import kz.landavo.startbanking.core.navigation.NavAction

interface UIExceptionHandler {

    fun canHandleOnUi(throwable: Throwable): Boolean

    fun handle(throwable: Throwable): NavAction

}
