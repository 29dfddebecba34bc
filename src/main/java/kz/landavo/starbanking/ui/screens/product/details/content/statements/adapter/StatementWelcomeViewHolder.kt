/*
 * Binds a cashback statement entry into a row showing an icon, a title, a signed amount, an expiry
 * status and a divider. show stores the entry so the drawable-id overrides can derive the row
 * background from it, then fills the views and the click handler. bindShadow then decides whether
 * the divider shows. The sign and colour of the amount follow whether the entry is expired.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.bottomDrawableId
import kz.landavo.starbanking.utils.extension.createAmount
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.isExpired
import kz.landavo.starbanking.utils.extension.middleDrawableId
import kz.landavo.starbanking.utils.extension.topBottomDrawableId
import kz.landavo.starbanking.utils.extension.topDrawableId

class StatementWelcomeViewHolder(
    viewGroup: ViewGroup,
    val onItemClicked: (item: StatementItemDvo) -> Unit
) : StrongAdapter.ViewHolder<StatementItemDvo>(R.layout.statements_welcome_item, viewGroup) {
    private val vIcon get() = containerView?.findViewById<IconView>(R.id.welcome_statement_item_icon)
    private val vTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.welcome_statement_item_title)
    private val vAmount get() = containerView?.findViewById<AppCompatTextView>(R.id.welcome_statement_item_amount)
    private val vStatus get() = containerView?.findViewById<AppCompatTextView>(R.id.welcome_statement_item_status)
    private val vDivider get() = containerView?.findViewById<DividerView>(R.id.welcome_statement_divider)

    /**
     * Set by show; reading any of the drawable ids below before the first show throws an
     * uninitialized-property exception.
     */
    private lateinit var data: StatementItemDvo

    override val topDrawableId: Int get() = data.topDrawableId()
    override val topBottomDrawableId: Int get() = data.topBottomDrawableId()
    override val bottomDrawableId: Int get() = data.bottomDrawableId()
    override val middleDrawableId: Int get() = data.middleDrawableId()

    override fun show(data: StatementItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        this.data = data
        data.icon?.let { icon ->
            vIcon!!.loadImage {
                icon.into(it)
            }
        }
        vTitle!!.text = data.title
        vStatus!!.isVisible = data.isExpired()
        // Only the sign carries the colour span: an expired entry gets a "-" in the secondary
        // colour and any other entry a green "+", followed by the uncoloured formatted cashback.
        vAmount!!.text = SpannableStringBuilder().apply {
            val colorId = if (data.isExpired()) R.color.textColorSecondary else R.color.textColorGreen
            val whiteSpan = ForegroundColorSpan(itemView.context.getColorCompat(colorId))
            val spanStart = length
            append("${if (data.isExpired()) "-" else "+"}")
            setSpan(whiteSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // cashback must be non-null here, or the !! throws.
            append(data.createAmount(data.cashback!!, itemView.context).formattedAmount())
        }.let { SpannedString(it) }
        itemView.setOnClickListener {
            onItemClicked.invoke(data)
        }
        // The divider is hidden on every bind, and bindShadow then shows it for every row but the
        // last; if bindShadow ran before show, the divider would stay hidden.
        vDivider!!.isVisible = false
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider!!.isVisible = !isLast
    }
}
