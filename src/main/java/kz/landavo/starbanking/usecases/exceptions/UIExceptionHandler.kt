/*
 * Exceptions that implement this present themselves on a StrongActivity.
 */
package kz.landavo.starbanking.usecases.exceptions

import kz.landavo.starbanking.ui.base.StrongActivity

interface UIExceptionHandler {
    fun handleOnUI(activity: StrongActivity)
}
