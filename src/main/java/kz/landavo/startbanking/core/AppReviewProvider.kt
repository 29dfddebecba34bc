/*
 * Declares a suspending request that shows an in-app review flow for the given activity.
 */
package kz.landavo.startbanking.core

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

interface AppReviewProvider {

    suspend fun requestReviewFlow(context: Context, activity: AppCompatActivity)
}
