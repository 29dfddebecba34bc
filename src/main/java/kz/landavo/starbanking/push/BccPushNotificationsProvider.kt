/*
 * Turns incoming push messages into one system notification and reports delivery to the server.
 * onMessageReceived takes the title and body from the notification map, falling back to the data
 * map, and shows them through sendNotification. It also sends a delivered request when the uid is
 * non-empty. sendNotification increments a stored push counter, keeps a local history of recent
 * pushes that have a body, and builds a notification whose expanded text lists them. New FCM
 * tokens are saved locally, then sent to the server on the IO scheduler.
 */
package kz.landavo.starbanking.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kz.landavo.starbanking.R
import kz.landavo.starbanking.StarbankingApp
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.data.model.api.push.PushSetDeliveredRequest
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.service.PushService
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.PushNotificationsProvider
import timber.log.Timber

/**
 * BCC Implementation of [PushNotificationsProvider].
 */
open class BccPushNotificationsProvider(
    private val pushService: PushService,
    private val mDataRepository: DataRepository,
    private val mLocalRepository: LocalRepository,
    private val starbankingAppCallback: StarbankingApp.Callback
) : PushNotificationsProvider {

    override fun onMessageReceived(context: Context, notification: Map<String, String>, data: Map<String, String>) {
        val uid = data[UID]
        // The notification map wins over the data map, and with neither key the value is an empty
        // string; a notification without a body plus a data body "Hi" gives body "Hi".
        val title = notification[TITLE] ?: data[TITLE] ?: ""
        val body = notification[BODY] ?: data[BODY] ?: ""

        // A message with both strings empty shows nothing, but its uid can still be reported
        // below.
        if (title.isNotEmpty() || body.isNotEmpty()) {
            sendNotification(context, title, body, uid)
            Timber.d("Message Notification Body: %s", body)
        }

        // The uid only ever comes from the data map, so an empty data map means no delivery
        // report.
        if (data.isNotEmpty()) {
            Timber.d("Message data payload: %s", data)
            uid?.let {
                if (it.isNotEmpty()) {
                    setUid(it)
                }
            }
        }
    }

    override fun onNewTokenReceived(context: Context, token: String) {
        Timber.i("Refreshed token: %s", token)

        // The token is stored before the network call, so it is kept even if sending fails;
        // failures are only logged.
        mLocalRepository.setFcmToken(token)

        mDataRepository.updateRefreshToken(token)
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("Push token successfully sent to our server %s", token)
            }, { Timber.e(it) })
    }

    /**
     * Sends push
     *
     * @param title       The message title.
     * @param messageBody The message body
     */
    protected open fun sendNotification(context: Context, title: String?, messageBody: String?, uid: String?) {
        // The counter is written and then read back, so newPushCount is what the repository now
        // holds; a stored 4 becomes 5.
        val pushCount = mLocalRepository.getPushCount()
        mLocalRepository.setPushCount(pushCount + 1)
        val newPushCount = mLocalRepository.getPushCount()

        val channelId = Localizer.getString(R.string.default_notification_channel_id)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val channel = NotificationChannel(channelId, "StarBanking", NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(newPushCount > 0)
            notificationManager.createNotificationChannel(channel)
        }

        val pushDto = PushDto(title, messageBody, uid, System.currentTimeMillis())
        // Pushes with a blank body are shown but never added to the history. The stored list is
        // the current top ten plus the new push, so it can hold eleven entries, and the reread
        // below trims it back to ten.
        if (messageBody.isNotNullOrEmptyOrBlank()) {
            val lastPush = getLastPush() + pushDto
            mLocalRepository.setLastPush(lastPush)
        }

        // The expanded text has one body per line, newest first; bodies A then B arriving give
        // "B\nA".
        val messageBodyBig = getLastPush().joinToString("\n") { it.messageBody ?: "" }

        // A fixed id makes each push replace the previous notification instead of adding another,
        // which is why the history is shown as its text.
        notificationManager.notify(
            PUSH_NOTIFICATION_ID,
            createNotification(
                context,
                pushDto.title,
                pushDto.messageBody,
                messageBodyBig,
                pushDto.uid,
                newPushCount,
                pushDto.createdAt
            ).build()
        )
    }

    /**
     * Fire-and-forget: errors are logged with their stack trace and nothing retries.
     */
    protected open fun setUid(uid: String) {
        val pushSetDeliveredRequest = PushSetDeliveredRequest(uid)

        pushService.setDelivered(pushSetDeliveredRequest)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                Timber.d("setUid success %s", response)
            }, {
                Timber.e("setUid error %s", Log.getStackTraceString(it))
            })
    }

    // Ten most recent stored pushes with a non-blank body, newest first
    private fun getLastPush() =
        mLocalRepository.getLastPush()
            .filter { it.messageBody.isNotNullOrEmptyOrBlank() }
            .sortedByDescending { it.createdAt }
            .take(10)

    private fun createNotification(
        context: Context,
        title: String?,
        messageBody: String?,
        messageBodyBig: String?,
        uid: String?,
        badgeCount: Int,
        createdAt: Long
    ): NotificationCompat.Builder {
        val intent = starbankingAppCallback.onPushClickedIntent(context)
        intent.putExtra(PUSH_DATA, PushData(uid))
        // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, clearing whatever
        // the app had open.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A random action makes each intent differ under Intent.filterEquals. getActivity, with
        // request code 0 and no flags, then creates a new PendingIntent carrying this push's
        // PushData instead of returning an earlier one with old extras.
        val actionId = UUID.randomUUID().toString()
        intent.putExtra("KEY_ARG_UNIQUE_INTENT_ACTION", actionId)
        intent.action = actionId

        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

        val channelId = Localizer.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val extras = bundleOf(
            TITLE to title,
            BODY to messageBody,
            UID to uid,
            CREATED_AT to createdAt
        )

        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setColor(context.getColorCompat(R.color.notificationIcon))
            .setContentText(messageBody)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(messageBodyBig)
            )
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setNumber(badgeCount)
            .setExtras(extras)
            .setWhen(createdAt)
            .setShowWhen(true)
    }

    companion object {
        private const val PUSH_NOTIFICATION_ID = 1001
        /**
         * UID and PUSH_DATA are public so other code can read the incoming data key and the intent
         * extra that holds PushData.
         */
        const val UID = "mUid"
        const val PUSH_DATA = "PUSH_DATA"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val CREATED_AT = "createdAt"
    }
}
