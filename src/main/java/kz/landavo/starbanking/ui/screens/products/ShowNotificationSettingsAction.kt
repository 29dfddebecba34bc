/*
 * Wraps the showNotificationSettings extension as a StrongActivity action, so callers can pass it
 * as a (StrongActivity) -> Unit value.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.coreui.ext.showNotificationSettings
import kz.landavo.starbanking.ui.base.StrongActivity

/**
 * Opens the notification settings.
 */
internal object ShowNotificationSettingsAction : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        activity.showNotificationSettings()
    }
}
