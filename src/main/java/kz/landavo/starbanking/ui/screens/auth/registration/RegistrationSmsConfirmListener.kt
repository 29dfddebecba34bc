/*
 * Handles the registration SMS confirmation result: on success it returns the response reason to
 * the calling screen as the "MESSAGE" extra with RESULT_OK, then finishes the activity.
 */
package kz.landavo.starbanking.ui.screens.auth.registration

import android.app.Activity
import android.content.Intent

import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.ui.base.StrongActivity

fun onRegistrationSmsConfirmSuccess(response: Response<String>, activity: StrongActivity) {
    val i = Intent().apply {
        putExtra("MESSAGE", response.getReason())
    }
    activity.setResult(Activity.RESULT_OK, i)
    activity.finish()
}

fun onRegistrationSmsConfirmFailure(response: Response<String>, activity: StrongActivity) {
}
