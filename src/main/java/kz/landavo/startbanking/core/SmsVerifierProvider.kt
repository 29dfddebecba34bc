/*
 * Declares SMS code capture: a receiver is registered and unregistered, and a callback receives
 * each caught code as a string.
 */
package kz.landavo.startbanking.core

interface SmsVerifierProvider {
    fun registerReceiver()
    fun unregisterReceiver()
    fun onSmsCodeCaught(block: (String) -> Unit)
}
