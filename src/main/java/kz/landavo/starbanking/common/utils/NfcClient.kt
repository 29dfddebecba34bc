/*
 * Reports whether the device has an NFC adapter, treating a runtime exception from the lookup as
 * no adapter.
 */
package kz.landavo.starbanking.common.utils

import android.content.Context
import android.nfc.NfcAdapter

object NfcClient {
  fun isEnabled(context: Context): Boolean {
    return try {
      val adapter = NfcAdapter.getDefaultAdapter(context)
      adapter != null
    } catch (e: RuntimeException) {
      false
    }
  }
}
