/*
 * Builds a card that groups several invoice rows as one row of type CARD_DECORATION. The card is a
 * CardViewDecoration with 16.px content padding on the left and right, an elevation, corners from
 * cards_radius and 8.px margins above and below, holding a vertical LinearLayout. Each nested row
 * builds its own view into that container with the same focus flag and callbacks, so actions and
 * value changes from inner rows go straight to the callers' handlers.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.px

class RowsCardDecorationDvo(
        id: String,
        val rows: List<PaymentInvoiceRowDvo>
) : PaymentInvoiceRowDvo(
        id = id,
        type = PaymentInvoiceRowDvo.CARD_DECORATION,
        hint = ""
) {

    override fun buildView(
            parent: ViewGroup,
            requestFocus: Boolean,
            actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit,
            notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View {
        return CardViewDecoration(parent.context).apply {
            // Links the card view back to this row.
            dvo = this@RowsCardDecorationDvo
            setContentPadding(16.px(parent.context), 0, 16.px(parent.context), 0)
            cardElevation = 2f.px(parent.context)
            radius = parent.context.resources.getDimension(R.dimen.cards_radius)
            layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 8.px(context), 0, 8.px(context))
            }

            val container = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // The container is added first and then passed as parent to each nested row's
            // buildView.
            addView(container)
            // Every nested row gets the same requestFocus flag, not only the first.
            this@RowsCardDecorationDvo.rows.forEach {
                container.addView(it.buildView(
                        container, requestFocus, actionCallback, notifier
                ))
            }
        }
    }
}
