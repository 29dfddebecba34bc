/*
 * Defines an analytics sink whose companion is itself an AnalyticProvider and forwards every call
 * to the implementation last passed to init. Until init runs, log, setUserId and
 * setCustomUserProperty on the companion do nothing, so early events are dropped without error.
 */
package kz.landavo.startbanking.core

import kz.landavo.startbanking.core.analytics.AnalyticEvents

interface AnalyticProvider {
    fun log(event: AnalyticEvents, params: Map<String, Any> = HashMap())

    fun setUserId(currentUserId: String)

    fun setCustomUserProperty(vararg params: Pair<String, Any>)

    companion object : AnalyticProvider {
        private var instance: AnalyticProvider? = null

        // Replaces any earlier instance; returning the argument lets a caller store it in the same
        // expression.
        fun init(instance: AnalyticProvider): AnalyticProvider {
            this.instance = instance
            return instance
        }

        override fun log(event: AnalyticEvents, params: Map<String, Any>) {
            instance?.log(event, params)
        }

        override fun setUserId(currentUserId: String) {
            instance?.setUserId(currentUserId)
        }

        override fun setCustomUserProperty(vararg params: Pair<String, Any>) {
            instance?.setCustomUserProperty(*params)
        }
    }
}
