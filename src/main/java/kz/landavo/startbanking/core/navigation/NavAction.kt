/*
 * A navigation target that may supply an Activity Intent or a Fragment, both null by default.
 */
package kz.landavo.startbanking.core.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface NavAction {
    fun getActivity(context: Context): Intent? = null
    val fragment: Fragment? get() = null
    /**
     * Each subclass gets a distinct key without overriding this, and all instances of one class
     * share that key.
     */
    val screenKey: String
        get() = javaClass.canonicalName
}
