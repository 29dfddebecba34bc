/*
 * Displays one invoice field of a payment request as a row with a hint label, a title line, an
 * optional preview line, an optional action icon, a divider and a card that can look raised or
 * flat. newInstance inflates the layout, whose root must be this class, and onFinishInflate then
 * hides the divider and the action. show stores the given dvo and fills the texts, and result and
 * isValid read that dvo and those texts, so show must run before either.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.simple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.visible

class SimplePaymentInvoiceRowView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), PaymentInvoiceRowDvoProvider, StrongViewExt {

    /**
     * Assigned only in show; reading it earlier throws because it is lateinit.
     */
    override lateinit var dvo: PaymentInvoiceRowDvo
    /**
     * Defaults to a no-op.
     */
    var notifier: (PaymentInvoiceRowDvo, Any) -> Unit = { _, _ -> }

    //--------------------------------------------------------------------------------------------------------------------------
    private val vHint: TextView
        get() = findViewById(R.id.payments_request_invoice_item_hint)

    /**
     * Each of these getters calls findViewById on every access instead of keeping the view.
     */
    private val vActionIcon: IconView
        get() = findViewById(R.id.payments_request_invoice_item_action)
    private val vDivider: DividerView
        get() = findViewById(R.id.payments_request_invoice_item_divider)
    private val vCard: CardView
        get() = findViewById(R.id.payments_request_invoice_item_card)

    private val vValueTitle: TextView
        get() = findViewById(R.id.payments_request_invoice_item_value_title)
    private val vValueValue: TextView
        get() = findViewById(R.id.payments_request_invoice_item_value_value)

    //--------------------------------------------------------------------------------------------------------------------------
    override val result: String? get() {
        // The cast requires dvo to be a SimplePaymentInvoiceRowDvo, which is the type show stores.
        val simpleDvo = dvo as SimplePaymentInvoiceRowDvo

        // For example, if valueNameIsMainValue is true and valueName is "Main account", the result
        // is "Main account"; otherwise it is the raw value, which may be null.
        return if (simpleDvo.valueNameIsMainValue)
            simpleDvo.valueName.toString()
        else
            simpleDvo.value

    }

    override fun isValid(): Boolean {
        // The title holds previewMaskedValue whenever valueName is empty, so this is false only
        // when nothing was bound.
        return vValueTitle.text.toString().isNotEmpty() || vValueValue.text.toString().isNotEmpty()
    }
    //--------------------------------------------------------------------------------------------------------------------------

    companion object {
        /**
         * The parent only supplies layout params because attachToRoot is false, so the caller
         * still has to add the view.
         */
        fun newInstance(context: Context, parent: ViewGroup? = null) =
            LayoutInflater.from(context)
                .inflate(R.layout.payments_request_invoice_simple_item, parent, false) as SimplePaymentInvoiceRowView
    }

    //--------------------------------------------------------------------------------------------------------------------------
    override fun onFinishInflate() {
        super.onFinishInflate()

        showDivider(false)
        // Passing null hides the icon as INVISIBLE, keeping its space, and still sets a click
        // listener that does nothing.
        showAction(null)
    }
    //--------------------------------------------------------------------------------------------------------------------------
    fun show(dvo: SimplePaymentInvoiceRowDvo, requestFocus: Boolean = false) {
        this.dvo = dvo

        showAsCard(dvo.asCard)

        vHint.text = dvo.hintTitle.toUpperCase()
        vHint.visible(dvo.hintTitle.isNotEmpty(), View.GONE)

        vValueTitle.hint = dvo.hint

        // If valueName is empty, the title shows the masked preview and the line below stays
        // empty; if not, the preview moves below only when showValueAsPreview is true.
        vValueTitle.text = if (dvo.valueName.isNotEmpty()) dvo.valueName else dvo.previewMaskedValue

        vValueValue.text = if (dvo.valueName.isNotEmpty() && dvo.showValueAsPreview) dvo.previewMaskedValue else ""

        vValueValue.visible(vValueValue.text.toString().isNotEmpty(), View.GONE)
    }

    fun showAction(action: PaymentInvoiceRowDvo.Action?, callback: () -> Unit = {}) {
        vActionIcon.visible(action != null, View.INVISIBLE)

        action?.also {
            vActionIcon.setRoundedColoredBg(it.bgColor)
            it.icon?.also { res ->
                vActionIcon.loadImage { src -> res.into(src) }
            }
        }

        // Set even when action is null, so any earlier callback is replaced.
        vActionIcon.setOnClickListener { callback.invoke() }
    }

    fun applySimpleActionIconStyle() {
        vActionIcon.also {
            it.cardElevation = 0F
            // Both the card elevation and the view elevation are cleared so that no shadow is
            // left.
            ViewCompat.setElevation(it, 0F)

            it.setRoundedColoredBg(context.getColorCompat(R.color.white))

            (it.layoutParams).also { lp ->
                lp.width = 24.px(context);lp.height = 24.px(context)
            }
            it.requestLayout()
        }
    }

    fun showDivider(show: Boolean) {
        vDivider.visible(show, View.GONE)
    }

    private fun showAsCard(show: Boolean) {
        // New params replace the card's existing ones, so any margins from the layout are dropped.
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // When show is true the card gets 8 margins above and below, 16 side padding, the
            // cards_radius corners and elevation 2; when false, every elvis fallback gives zero
            // and the card lies flat.
            it.setMargins(0, show.thenTake { 8.px(context) } ?: 0, 0, show.thenTake { 8.px(context) } ?: 0)
        }.apply { vCard.layoutParams = this }

        vCard.setContentPadding(show.thenTake { 16.px(context) } ?: 0, 0, show.thenTake { 16.px(context) } ?: 0, 0)
        vCard.radius = show.thenTake { context.resources.getDimension(R.dimen.cards_radius) } ?: 0F
        vCard.cardElevation = show.thenTake { 2F.px(context) } ?: 0F
    }
    //--------------------------------------------------------------------------------------------------------------------------
}
