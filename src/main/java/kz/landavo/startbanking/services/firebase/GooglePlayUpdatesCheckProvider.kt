/*
 * Reports whether Google Play offers a newer build of this app and builds the intent that opens
 * its store page. checkForUpdates turns the Play Core task into a suspending call that resolves to
 * an UpdatesCheck. requestUpdates needs no prior check and only reads the package name.
 */
package kz.landavo.startbanking.services.firebase

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.UpdatesCheck
import kz.landavo.startbanking.core.UpdatesCheckProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GooglePlayUpdatesCheckProvider(val crashLoggerProvider: CrashLoggerProvider) :
    UpdatesCheckProvider {
    override suspend fun checkForUpdates(context: Context): UpdatesCheck {
        val manager = AppUpdateManagerFactory.create(context)
        val appUpdateInfo: Task<AppUpdateInfo> = manager.appUpdateInfo

        // The success listener maps only UPDATE_AVAILABLE to true, so other states, such as no
        // update or unknown availability, yield false.
        return suspendCoroutine { cont ->
            appUpdateInfo.addOnSuccessListener {

                cont.resume(
                    UpdatesCheck(
                    isUpdateAvailable = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                )
                )
            }

            // A failed lookup is reported as no update rather than thrown, and it is logged after
            // the caller has been resumed.
            appUpdateInfo.addOnFailureListener {
                cont.resume(
                    UpdatesCheck(isUpdateAvailable = false)
                )
                crashLoggerProvider.log(it)
            }
        }
    }

    override fun requestUpdates(context: Context): Intent {
        val appPackageName = context.packageName

        // The market scheme opens the Play Store listing for this package.
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appPackageName")
        )
    }
}
