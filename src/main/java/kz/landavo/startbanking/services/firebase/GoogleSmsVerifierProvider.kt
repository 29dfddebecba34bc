/*
 * Connects the SMS Retriever API to a broadcast receiver so that a verification code can be read
 * from an incoming SMS. Callers register, supply a callback through onSmsCodeCaught, and
 * unregister when done. The callback is stored on the single receiver instance, so it can be set
 * before or after registration.
 */
package kz.landavo.startbanking.services.firebase

import android.content.Context
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.SmsVerifierProvider

class GoogleSmsVerifierProvider(
    private val context: Context,
    private val crashLogger: CrashLoggerProvider,
) : SmsVerifierProvider {

    private val smsVerifyReceiver = SmsVerifyReceiver()

    override fun registerReceiver() {
        val task = SmsRetriever.getClient(context).startSmsRetriever()
        // The receiver is registered only once the retriever has started. The send permission
        // limits the broadcasts it accepts to senders that hold it.
        task.addOnSuccessListener {
            try {
                val intentFilter =
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                context.registerReceiver(
                    smsVerifyReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            } catch (e: Exception) {
                crashLogger.log(e)
            }
        }
    }

    override fun unregisterReceiver() {
        try {
            context.unregisterReceiver(smsVerifyReceiver)
        } catch (e: Exception) {
            crashLogger.log(e)
        }
    }

    override fun onSmsCodeCaught(block: (String) -> Unit) {
        smsVerifyReceiver.onSmsCodeCaught = block
    }
}
