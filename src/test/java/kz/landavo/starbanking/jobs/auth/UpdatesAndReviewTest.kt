package kz.landavo.starbanking.jobs.auth

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.start.host.ShadowPlayCore
import kz.landavo.starbanking.start.host.ShadowRemoteConfig
import kz.landavo.starbanking.ui.screens.updates.UpdatesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In-app update notice (job 103): when the store has a newer version, the main screen posts a local
 * notification whose tap opens UpdatesActivity, which sends the client to the app's store page; with
 * none, nothing is posted. In-app review (job 104): leaving the main screen offers the store's review
 * when Remote Config's in_app_review asks for it on exit, and not when it is off.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatesAndReviewTest : AppTest() {

    private fun updateNotices() = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Доступно обновление" }

    @Test
    fun job103_anUpdateInTheStoreIsNoticedAndItsNotificationOpensTheStorePage() {
        ShadowPlayCore.updates().setUpdateAvailable(2)
        flow.signedIn()
        driver.runUntil("the update notice") { updateNotices().isNotEmpty() }
        updateNotices().single().contentIntent.send()
        val opened = shadowOf(driver.app).nextStartedActivity
        assertEquals(UpdatesActivity::class.java.name, opened.component?.className)
        driver.start(opened)
        val store = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${driver.app.packageName}", store.dataString)
    }

    @Test
    fun job103_noUpdateNoNotice() {
        flow.signedIn()
        driver.run(1500)
        assertTrue(updateNotices().isEmpty())
    }

    /** Signs in with Remote Config's in_app_review asking (or not) for a review on exit, then leaves the main screen. */
    private fun leaveTheMainScreenWithReviewEnabled(enabled: Boolean) {
        ShadowRemoteConfig.set("in_app_review", """{"is_enabled": $enabled, "value": {"on_exit": true}}""")
        flow.signedIn()
        val main = driver.activity!!
        main.onBackPressed()
        driver.runUntil("the main screen closed") { main.isFinishing || main.isDestroyed }
    }

    @Test
    fun job104_leavingTheMainScreenOffersTheReview() {
        leaveTheMainScreenWithReviewEnabled(true)
        assertEquals(listOf("MainActivity"), ShadowPlayCore.reviewsLaunched())
    }

    @Test
    fun job104_noReviewWhenRemoteConfigHasItOff() {
        leaveTheMainScreenWithReviewEnabled(false)
        assertTrue(ShadowPlayCore.reviewsLaunched().isEmpty())
    }
}
