/*
 * Carries the action id that a retry click reports and an optional custom title.
 */
package kz.landavo.starbanking.ui.widgets

class RetryDvo(
        val actionId: Int,
        val title: String? = null
)
