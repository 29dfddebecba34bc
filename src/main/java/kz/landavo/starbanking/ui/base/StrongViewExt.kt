/*
 * Lets anything with a Context find its AppCompatActivity and, when that activity is a
 * StrongActivity, the fragment shown in its container.
 */
package kz.landavo.starbanking.ui.base

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

interface StrongViewExt {

    fun getContext(): Context

    /**
     * Null when the host is not a StrongActivity.
     */
    val fragment: Fragment? get() {
        val activity = this.activity
        return if (activity is StrongActivity) {
            with(activity) { supportFragmentManager.findFragmentById(fragmentContainerId) }
        } else
            null
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an AppCompatActivity appears,
     * returning null when the chain ends first.
     */
    val activity: AppCompatActivity? get() {
        var context = getContext()
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
