/*
 * Abstract model for one payment form row. Each subclass builds its own View in buildView, given
 * the parent, whether to take focus, and callbacks for actions and changes.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.images.ImageLoader

abstract class PaymentInvoiceRowDvo(
    open var id: String,
    val type: Int = EDITABLE,
    val hint: String,
    val actions: Map<String, Action> = hashMapOf(),
    open val asCard: Boolean = false
) {

    abstract fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View

    /**
     * A trailing action on a row; bgColor -1 and extraPadding 0 are the defaults.
     */
    class Action(
        val id: String,
        val icon: ImageLoader.RequestBuilder? = null,
        val bgColor: Int = -1,
        val extraPadding: Int = 0
    )

    /**
     * Row kinds for the type field; EDITABLE is the default.
     */
    companion object {
        const val EDITABLE = 0
        const val DROPDOWN = 1
        const val TEXT = 2
        const val CARD_DECORATION = 3
    }
}
