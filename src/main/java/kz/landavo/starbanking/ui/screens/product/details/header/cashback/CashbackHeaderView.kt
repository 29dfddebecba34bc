/*
 * Builds the cashback product header: a swipeable pager of CashbackItemViews backed by
 * CashbackAdapter, a page indicator, title texts and a column of action buttons.
 * initHeaderProducts loads the list into the adapter and fills the texts for the product at the
 * pager's current index. After that, each page selection reported by ViewPagerContainer goes to
 * the caller's callback and then redraws the texts and buttons. Button clicks pass the action id
 * to whatever listener setActionClickListener stored last.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cashback

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.header.ActionDvo
import kz.landavo.starbanking.ui.screens.product.details.header.ActionRow
import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.product.details.header.cards.PageChangeListener
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer
import kz.landavo.starbanking.ui.screens.product.details.header.products.ZoomOutSlideTransformer
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible

class CashbackHeaderView
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), HeaderUi {
    // Inflation must run before setupViewPager, because every view property below is a
    // findViewById getter that needs the inflated children.
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.cashback_header_view, this, true)
        setupViewPager()
    }

    private val vPagerContainer: ViewPagerContainer
        get() = findViewById(R.id.cashback_header_pager_container)
    private val vTitle: TextView
        get() = findViewById(R.id.cashback_header__title)
    private val vSubtitle: AppCompatTextView
        get() = findViewById(R.id.cashback_header_subtitle)
    private val vSubtitleDescription: AppCompatTextView
        get() = findViewById(R.id.cashback_header_message)
    private val vActionRows: DynamicRowsLinerLayout
        get() = findViewById(R.id.cashback_header_action_rows)
    private val vIndicator: InkPageIndicator
        get() = findViewById(R.id.cashback_header_indicator)

    private lateinit var adapter: CashbackAdapter

    private var onActionClickListener: (String) -> Unit = {}

    private fun setupViewPager() {
        adapter = CashbackAdapter(context)
        vPagerContainer.viewPager.adapter = adapter
        // Keeps up to three pages on each side alive, so the adapter may hold as many as seven
        // views at once.
        vPagerContainer.viewPager.offscreenPageLimit = 3
        vPagerContainer.viewPager.setPageTransformer(
            false,
            ZoomOutSlideTransformer()
        )
        vIndicator.setViewPager(vPagerContainer.viewPager)
    }

    override fun initHeaderProducts(
        products: List<ProductsAdapterItem>,
        productDvo: ProductsAdapterItem
    ) {
        // Falls back to the first product when the pager's current index lies past the new list.
        // An empty list leaves the header texts unchanged.
        adapter.setItems(products)
        (products.getOrNull(vPagerContainer.viewPager.currentItem) ?: products.firstOrNull())
            ?.let { setCurrentProduct(it) }
        // The page indicator is made visible only when there are at least two products.
        vIndicator.visible(products.size > 1, View.GONE)
    }

    override fun setPagerChangeListener(onPageChangeListener: (productDvo: ProductsAdapterItem) -> Unit) {
        vPagerContainer.setPageChangeListener(object : PageChangeListener {
            // The caller is notified first, then the header texts and buttons are redrawn for the
            // selected product.
            override fun onPageSelected(position: Int) {
                val product = adapter.getProduct(position)
                onPageChangeListener(product)
                setCurrentProduct(product)
            }
        })
    }

    private fun setCurrentProduct(productDvo: ProductsAdapterItem) {
        // Items of any other type leave the header showing the previous product.
        if(productDvo !is CashbackItemDvo) return

        vTitle.text = productDvo.title
        vSubtitle.text = productDvo.subtitle
        vSubtitleDescription.text = productDvo.description
        // The description line is shown only when its text is non-empty.
        vSubtitleDescription.visible(productDvo.description.isNotEmpty(), View.GONE)
        updateActionRow(productDvo.actionRows)
    }

    private fun updateActionRow(actionRows: List<ActionRow>) {
        vActionRows.also {
            // Rows are rebuilt from scratch on every product change, so buttons from the previous
            // product never linger.
            it.removeAllViews()
            it.visible(actionRows.isNotEmpty(), View.GONE)
        }

        // Only ActionDvo entries become buttons. Each one gets its own full-width, centered row
        // that holds a single wrap-content button.
        actionRows
            .filterIsInstance<ActionDvo>()
            .forEach { dvo ->
                val rowView = LinearLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                }

                // The button takes the greenButton style through a ContextThemeWrapper. Its
                // background, text colour and end icon then come from the resource ids in the
                // ActionDvo, and its sizes are passed through px.
                val btnAction = AppCompatButton(ContextThemeWrapper(rowView.context, R.style.greenButton), null, 0).apply {
                    background = ContextCompat.getDrawable(context, dvo.background)
                    text = dvo.name
                    gravity = Gravity.CENTER
                    minHeight = 40.px(context)
                    setPadding(24.px(context), 0, 16.px(context), 0)
                    setTextColor(ContextCompat.getColor(context, dvo.nameColor))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, dvo.icon, 0)

                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    setOnClickListener {
                        // The field is read at click time, so a listener set after the rows were
                        // built still receives the id.
                        onActionClickListener(dvo.id)
                    }
                }
                rowView.addView(btnAction)
                vActionRows.addView(rowView)
            }
    }

    override fun setActionClickListener(onActionClickListener: (actionId: String) -> Unit) {
        this.onActionClickListener = onActionClickListener
    }
}
