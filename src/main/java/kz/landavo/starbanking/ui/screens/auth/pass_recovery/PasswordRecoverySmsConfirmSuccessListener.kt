/*
 * Turns a confirmation response into a VmAction that, only on success, finishes the activity with
 * RESULT_OK and the response's reason under "MESSAGE"; on failure the action does nothing.
 */
package kz.landavo.starbanking.ui.screens.auth.pass_recovery

import android.app.Activity
import android.content.Intent
import io.reactivex.Single
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.utils.extension.toSingle

fun onPasswordRecoverySmsConfirmed(response: Response<String>): Single<VmAction> =
    VmAction {
        if (response.isSuccess) {
            it.setResult(Activity.RESULT_OK, Intent().apply { putExtra("MESSAGE", response.reason) })
            it.finish()
        }
    }.toSingle()
