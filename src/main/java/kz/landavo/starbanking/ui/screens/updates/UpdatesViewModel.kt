/*
 * Checks for an app update when the view model is created, but only if the in-app updates toggle
 * is on. If the check reports an available update, it posts a notification that opens
 * UpdatesActivity when tapped. Because checkUpdates runs from init, each new instance runs one
 * check.
 */
package kz.landavo.starbanking.ui.screens.updates

import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.then
import kz.landavo.starbanking.coreui.utils.NotificationsUtils
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.util.StringEscapeUtils
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.UpdatesCheckProvider
import android.content.Intent

class UpdatesViewModel : StrongViewModel() {

    private val updatesCheckProvider: UpdatesCheckProvider
        get() = injector.services.updatesCheckProvider

    init {
        checkUpdates()
    }

    private fun checkUpdates() {
        // With the toggle off, no check runs and no notification is ever shown.
        if (!FeatureToggle.inAppUpdates.isEnable()) {
            return
        }
        // rxSingle wraps the suspending checkForUpdates call in an RxJava Single, so the view
        // model's scheduling and subscription helpers can handle it.
        rxSingle { updatesCheckProvider.checkForUpdates(context) }
            .scheduleOnApi()
            .doOnSuccess { updatesCheck -> updatesCheck.isUpdateAvailable.then { buildNotification() } }
            .bindSubscribe()
    }

    private fun buildNotification() {
        // The notification is built with an activity context. Its Intent targets UpdatesActivity,
        // which hands off to the provider's update request.
        withActivity { activity ->
            NotificationsUtils.showNotification(
                activity,
                StringEscapeUtils.unescapeJavaString(Localizer.getString(R.string.app_updates_notification_title)),
                Localizer.getString(R.string.app_updates_notification_message),
                Intent(activity, UpdatesActivity::class.java),
                Localizer.getString(R.string.default_notification_channel_id),
                R.drawable.ic_notification,
                R.color.notificationIcon,
                true
            )
        }
    }
}
