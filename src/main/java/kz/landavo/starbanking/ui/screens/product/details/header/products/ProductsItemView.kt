/*
 * Renders one product card: a title, an amount line, a subtitle, an optional available-amount line
 * and a column of action rows built in code. bind fills every field from a HomeItemDvo and can be
 * called again on the same view, so it clears and rebuilds the rows each time. Deposits show the
 * current account and the available amount, safes show a number and an expiry date, and other
 * types show the formatted amount and the subtitle. Clicks on action buttons are reported to the
 * listener passed into bind.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.products

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.header.ActionDvo
import kz.landavo.starbanking.ui.screens.product.details.header.ActionRow
import kz.landavo.starbanking.ui.screens.product.details.header.DividerDvo
import kz.landavo.starbanking.ui.screens.product.details.header.TextDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.regionalFormat

class ProductsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vTitle: TextView get() = findViewById(R.id.product_detail_title)
    private val vSubtitle: TextView get() = findViewById(R.id.product_detail_subtitle)
    private val vAmount: TextView get() = findViewById(R.id.text_product_amount)
    private val vAvailableAmount: TextView get() = findViewById(R.id.text_product_available_amount)
    private val vActionRows: DynamicRowsLinerLayout get() = findViewById(R.id.action_rows)

    init {
        initViews()
    }

    @SuppressLint("InflateParams")
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.products_pager_item, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: HomeItemDvo, onActionClickListener: ((String) -> Unit)) {
        vTitle.text = data.title
        // Only deposit items show the available-amount line; for every other type it is passed
        // View.GONE.
        val isShowAvailableAmount = data.typeProductsAdapterItem == ProductsAdapterItem.DEPOSITS_ITEM
        vAvailableAmount.visible(isShowAvailableAmount, View.GONE)

        // Items of type 9 show a number and an expiry date instead of amounts
        if (data.typeProductsAdapterItem == ProductsAdapterItem.SAFES_ITEM) {
            // This uses the first help item's title, prefixed as "№ 1234" for title "1234". It
            // falls back to subTitle when the list or the title is empty.
            val number = data.subTitleHelpsText.takeIf { it.isNotEmpty() }
                ?.let { it[0].title.toString() }.orEmpty()
                .takeIf { number -> number.isNotEmpty() }?.let { number -> "№ $number" }
                ?: data.subTitle

            vAmount.text = number
            // Parses the expiry date as "dd.MM.yyyy" and formats it through regionalFormat as "dd
            // MMMM yyyy"; a null calendar yields an empty string inside the localized text.
            val preposition = DateUtils.calendarFrom(data.expiryDate, "dd.MM.yyyy")
                ?.regionalFormat(context, "dd MMMM yyyy").orEmpty()
            vSubtitle.text = Localizer.getString(R.string.shared_before, preposition)
        } else {
            vAmount.text = data.amount.formattedAmount()
            if (isShowAvailableAmount) {
                // For deposits the subtitle is the product's current account, and it is null when
                // product is null.
                vSubtitle.text = data.product?.currentAccount
            } else {
                vSubtitle.text = data.subTitle
            }
            // Built from the localized label, a space, then the string form of availableAmount; it
            // is set for every non-safe item, even when the line is hidden.
            vAvailableAmount.text =
                Localizer.getString(R.string.products_available_amount_deposit) + ' ' + data.availableAmount
        }
        // Clearing first stops rows from piling up when the same view is bound again for another
        // item.
        vActionRows.removeAllViews()
        vActionRows.visible(data.actionRows.isNotEmpty(), View.GONE)

        // Rows are added in list order; any row type other than the three handled here adds
        // nothing.
        data.actionRows.forEach { action ->
            when (action) {
                is TextDvo -> {
                    vActionRows.addView(
                        View.inflate(context, R.layout.product_action_text_item, null).apply {
                            findViewById<AppCompatTextView>(R.id.product_action_text).text =
                                action.text
                        })
                }
                is ActionDvo -> {
                    vActionRows.addView(
                        LinearLayout(context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            gravity = Gravity.CENTER
                            addView(
                                AppCompatButton(ContextThemeWrapper(this.context, R.style.greenButton), null, 0).apply {
                                    background = ContextCompat.getDrawable(context, action.background)
                                    text = action.name
                                    gravity = Gravity.CENTER
                                    minHeight = 40.px(context)
                                    setPadding(24.px(context), 0, 16.px(context), 0)
                                    setTextColor(ContextCompat.getColor(context, action.nameColor))
                                    // Places the action's icon after the text, on the right.
                                    setCompoundDrawablesWithIntrinsicBounds(0, 0, action.icon, 0)
                                    layoutParams = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    )

                                    setOnClickListener {
                                        // Reports the action's id, not its name, to the listener
                                        // given to bind.
                                        onActionClickListener.invoke(action.id)
                                    }
                                }
                            )
                        }
                    )
                }
                is DividerDvo -> {
                    vActionRows.addView(DividerView(context))
                }
            }
        }
    }
}
