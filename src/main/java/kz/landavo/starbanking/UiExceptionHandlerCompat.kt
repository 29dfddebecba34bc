/*
 * Turns errors raised in the UI layer into navigation actions. Session expiry leads to the
 * session-out action, and anything else leads to an alert with the error text and a localized OK
 * button.
 */
package kz.landavo.starbanking

import android.content.Context
import kz.landavo.starbanking.common.ApiException
import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.starbanking.data.exceptions.SessionOutException
import kz.landavo.starbanking.repository.remote.SessionManager
import kz.landavo.startbanking.core.localization.getStringLocalized
import kz.landavo.startbanking.core.navigation.NavAction

class UiExceptionHandlerCompat(
    val context: Context,
    val sessionManager: SessionManager
) : UIExceptionHandler {

    /**
     * True only for an ApiException whose skipBaseHandling is false. A SessionOutException that is
     * not an ApiException casts to null, and null == false gives false.
     */
    override fun canHandleOnUi(throwable: Throwable): Boolean {
        return when (throwable) {
            is SessionOutException, is ApiException ->
                (throwable as? ApiException)?.skipBaseHandling == false
            else -> false
        }
    }

    /**
     * A null message becomes empty alert text.
     */
    override fun handle(throwable: Throwable): NavAction {
        val message = throwable.message
        return when (throwable) {
            //Сессия просрочена
            is SessionOutException -> SessionOutNavAction()
            //Обычная ошибка
            else -> AlertNavAction(message ?: "", context.getStringLocalized(R.string.shared_ok))
        }
    }

}
