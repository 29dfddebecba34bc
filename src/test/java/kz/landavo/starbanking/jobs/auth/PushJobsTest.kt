/*
 * Covers pushes and the message history. Pushes are handed directly to an FCMService instance that
 * Robolectric sets up, and the resulting notifications are read from the shadow
 * NotificationManager. The server's "pushes" map holds a status for each mUid, which becomes
 * "delivered" when a push is shown and "read" when it is opened. The message tests seed messages
 * on the server, sign in, and read the rows that notify_list lays out.
 */
package kz.landavo.starbanking.jobs.auth

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.startbanking.services.firebase.FCMService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pushes and messages (jobs 99-101): a push the bank sends is shown as the app's notification and
 * reported delivered; tapping it opens the app's messages and reports it read; the signed-in
 * client's message history lists what the bank sent this week. After the login (102) pushes are
 * switched on at the bank, and a device whose notifications are off is shown the push offer.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest : AppTest() {

    /**
     * A getter, so each check reads the server's current map.
     */
    private val pushes get() = server.bank().seedMap("pushes")

    /** The bank's push as Firebase hands it to the app's messaging service. */
    private fun receivePush(uid: String, body: String): Notification {
        // setupService creates the service and runs its onCreate. mUid is the key under which the
        // server records this push's status.
        Robolectric.setupService(FCMService::class.java)
            .onMessageReceived(RemoteMessage.Builder("bank@fcm.example").addData("mUid", uid).addData("body", body).build())
        // single() requires exactly one posted notification, so an extra notification or none
        // fails here.
        return shadowOf(driver.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun job99_aPushIsShownAndReportedDelivered() {
        val shown = receivePush("push-1", "Зачисление 5000.00 KZT")
        assertEquals("Зачисление 5000.00 KZT", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Delivery is reported asynchronously, so the status is waited for, not asserted straight
        // away.
        driver.runUntil("delivered at the bank") { pushes["push-1"]?.asString == "delivered" }
    }

    @Test
    fun job99_aPushIsShownWithItsTitle() {
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("bank@fcm.example")
            .addData("mUid", "push-1").addData("title", "Зачисление").addData("body", "5000.00 KZT").build())
        val shown = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Зачисление", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun job99_aNewPushTokenIsKeptForTheDevice() {
        flow.signedIn()
        Robolectric.setupService(FCMService::class.java).onNewToken("fcm-token-2")
        val devices = server.bank().client("7011234567").data.getAsJsonArray("devices").map { it.asJsonObject }
        // The JsonObject found here is the server's live record, so runUntil sees the token when
        // it is written later.
        val device = devices.single { it["deviceId"].asString == "a1b2c3d4e5f60718" }
        driver.runUntil("the token kept for this device") { device["pushToken"]?.asString == "fcm-token-2" }
    }

    @Test
    fun job100_tappingThePushOpensTheMessagesAndReportsItRead() {
        val shown = receivePush("push-2", "Списание 1200.00 KZT")
        // The notification's PendingIntent is unwrapped, and its intent is started as a tap would
        // start it.
        driver.start(shadowOf(shown.contentIntent).savedIntent)
        driver.runUntil("the messages") { driver.screen().endsWith("NotifyFragment") }
        driver.runUntil("the push listed") { flow.texts().contains("Списание 1200.00 KZT") }
        // Checked without waiting, once the list already shows the push.
        assertEquals("read", pushes["push-2"].asString)
    }

    @Test
    fun job101_theMessageHistoryListsTheWeeksMessagesAndCopiesOne() {
        server.bank().message("7011234567", "Перевод 700.00 KZT получен")
        flow.signedIn()
        // Waits for the home tab to show a product with "1234", so the tab has loaded before the
        // messages button is clicked.
        driver.runUntil("the home tab's products") { flow.texts().any { it.contains("1234") } }
        driver.click("main_messages")
        driver.runUntil("the bank's message") { flow.texts().contains("Перевод 700.00 KZT получен") }
        // the row of that message (the SMS code of the login is newer, so it comes first)
        val rows = driver.view<androidx.recyclerview.widget.RecyclerView>("notify_list")!!
        // Takes the first laid-out row whose subtree holds the text; holds searches children
        // recursively.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { holds(it, "Перевод 700.00 KZT получен") }
        // A 1000 ms hold counts as a long press, which should put the message's text on the
        // clipboard.
        driver.touch(row.findViewById(kz.landavo.starbanking.R.id.notify_cloud_message), hold = 1000) // a long press on the message
        val clip = driver.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Перевод 700.00 KZT получен", clip.getItemAt(0).text.toString())
    }

    /** Job 101: messages of two days are listed each under its own day's date, the newest day first. */
    @Test
    fun job101_eachDaysMessagesAreListedUnderItsDate() {
        // A time two days before now, used as the earlier day.
        val earlier = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -2) }
        server.bank().message("7011234567", "Перевод 300.00 KZT получен")
        // The message just added is last in the seed list, and its created time is moved to the
        // earlier day in the "dd.MM.yyyy HH:mm:ss" format.
        server.bank().seedList("messages").last().asJsonObject
            .addProperty("created", java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(earlier.time))
        flow.signedIn()
        driver.click("main_messages")
        driver.runUntil("the earlier message") { flow.texts().contains("Перевод 300.00 KZT получен") }
        val list = driver.view<androidx.recyclerview.widget.RecyclerView>("notify_list")!!
        // Each row is either a day header, whose title is read first, or a message row, whose
        // message title is read otherwise.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<android.widget.TextView>(kz.landavo.starbanking.R.id.notify_history_header_title)?.text?.toString()
                ?: it.findViewById<android.widget.TextView>(kz.landavo.starbanking.R.id.notify_history_title).text.toString()
        }
        // The newest day is listed first, so the first row is today's date header.
        assertEquals(java.util.Calendar.getInstance().simpleFormat(), rows.first())
        // The row just before the earlier message must be its own day's header.
        assertEquals(earlier.simpleFormat(), rows[rows.indexOf("Перевод 300.00 KZT получен") - 1])
    }

    @Test
    fun job102_theLoginSwitchesPushesOnAndOffersThemWhenTheDeviceHasThemOff() {
        val ivan = server.bank().client("7011234567").data
        // pushFl is set to 0 before the login, and the login should set it to 1.
        ivan.addProperty("pushFl", 0)
        // With notifications off on the device, the app should show the push offer after the
        // login.
        shadowOf(driver.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        flow.afterOffers("the push offer") { driver.screen().endsWith("PushFragment") }
        assertEquals(1, ivan.get("pushFl").asInt)
        assertEquals("Включить", driver.text("fragment_push_apply"))
        driver.click("fragment_push_skip")
        driver.runUntil("main screen") { driver.screen().startsWith("MainActivity") }
    }

    /**
     * Searches depth first: a TextView matches by exact text, and a ViewGroup matches if any child
     * does.
     */
    private fun holds(v: View, text: String): Boolean = (v is android.widget.TextView && v.text.toString() == text) ||
        (v is android.view.ViewGroup && (0 until v.childCount).any { holds(v.getChildAt(it), text) })
}
