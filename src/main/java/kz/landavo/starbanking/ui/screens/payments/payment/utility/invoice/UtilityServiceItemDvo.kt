/*
 * A service row builds its own view and reports changes via notifier and info taps via
 * infoListener, which defaults to a no-op.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import android.view.View
import android.view.ViewGroup

interface UtilityServiceItemDvo {
    fun buildView(
        parent: ViewGroup,
        position: Int,
        totalItems: Int,
        notifier: (List<UtilityServiceChanges>) -> Unit,
        infoListener: (UtilityServiceChanges) -> Unit = {}
    ): View
}
