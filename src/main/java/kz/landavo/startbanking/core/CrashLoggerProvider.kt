/*
 * Declares a crash-reporting backend that is registered with a context, tagged with a user id and
 * given throwables to log.
 */
package kz.landavo.startbanking.core

import android.content.Context

interface CrashLoggerProvider {
    fun register(context: Context)
    fun setUserId(user: String)
    fun log(throwable: Throwable)
    fun isIgnore(throwable: Throwable): Boolean
    fun testCrash(context: Context)
}
