/*
 * Receives SMS Retriever broadcasts, extracts a four-digit code from a successfully retrieved
 * message, and passes it to the onSmsCodeCaught callback. Broadcasts with another action, with no
 * extras, or with a non-success status are ignored.
 */
package kz.landavo.startbanking.services.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmsVerifyReceiver : BroadcastReceiver() {

    /**
     * Defaults to a no-op, so a code found before a callback is set is dropped.
     */
    var onSmsCodeCaught: (String) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action) return

        val extras = intent?.extras ?: return
        val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {

                // Get SMS message contents
                val smsCode = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                // The verification code is the first run of four digits in the message
                val pattern = Pattern.compile("\\d{4}")
                val matcher: Matcher = pattern.matcher(smsCode)
                // The pattern also matches inside longer numbers, so a message containing 123456
                // yields 1234, and a message without four consecutive digits calls nothing.
                if (matcher.find()) {
                    val code = matcher.group(0)!!
                    onSmsCodeCaught(code)
                }
            }
        }
    }
}
