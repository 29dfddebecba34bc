/*
 * Declares a suspending update check and a call that returns an Intent for requesting the update,
 * or null.
 */
package kz.landavo.startbanking.core

import android.content.Context
import android.content.Intent

interface UpdatesCheckProvider {
    suspend fun checkForUpdates(context: Context): UpdatesCheck
    fun requestUpdates(context: Context): Intent?
}
