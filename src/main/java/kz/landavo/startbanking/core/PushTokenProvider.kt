/*
 * Declares a suspending call that returns the push token as a string.
 */
package kz.landavo.startbanking.core

interface PushTokenProvider {

    suspend fun token(): String
}
