/*
 * Shows a card product header: a swipeable pager of cards with a page indicator, the selected
 * card's amount, a subtitle or blocked notice, and a column of text, button and divider rows built
 * from the product data. initHeaderProducts fills the adapter, then shows the given product and
 * moves the pager to it. After that, ViewPagerContainer reports each page change made by a drag;
 * the handler looks up the card at that position, passes it to the page-change callback and
 * redraws the header for it. setPagerChangeListener must be called before the first such swipe.
 * Action buttons report their row id through the action click listener.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.screens.product.details.header.ActionDvo
import kz.landavo.starbanking.ui.screens.product.details.header.DividerDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.product.details.header.TextDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer

class CardsHeaderView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), HeaderUi {

    /**
     * Each view property below runs findViewById on every access rather than caching the view, so
     * it only finds something after init has inflated the layout.
     */
    private val vPagerContainer: ViewPagerContainer
        get() = findViewById(R.id.pager_container)

    private val vAmount: TextView
        get() = findViewById(R.id.text_card_amount)

    private val vSubtitle: TextView
        get() = findViewById(R.id.text_card_amount_block)

    private val vCardBlockedContainer: LinearLayout
        get() = findViewById(R.id.card_blocked_container)

    private val vActionRows: DynamicRowsLinerLayout
        get() = findViewById(R.id.card_action_rows)

    private val vIndicator: InkPageIndicator
        get() = findViewById(R.id.card_header_pager_indicator)

    private lateinit var cardsAdapter: CardsAdapter

    private lateinit var onPageChangeListener: (ProductsAdapterItem) -> Unit
    private var onActionClickListener: (String) -> Unit = { }

    init {
        // Must run before setupViewPager, because the view getters find nothing until this layout
        // is attached to this view.
        LayoutInflater.from(context).inflate(
            R.layout.card_header_view,
            this,
            true
        )
        setupViewPager()
        setPageChangeListener()
    }

    private fun setupViewPager() {
        cardsAdapter = CardsAdapter(context)

        vPagerContainer.viewPager.adapter = cardsAdapter
        // Keeps three pages alive on each side of the current one; the gap between pages is 28 dp
        // converted to pixels.
        vPagerContainer.viewPager.offscreenPageLimit = 3
        vPagerContainer.viewPager.pageMargin = 28.dp
        // Shifts cards down as they move away from the centre; see CardsTransformer.
        vPagerContainer.viewPager.setPageTransformer(
            false, CardsTransformer(vAmount)
        )
        vIndicator.setViewPager(vPagerContainer.viewPager)
    }

    private fun setPageChangeListener() {
        vPagerContainer.setPageChangeListener(object : PageChangeListener {
            override fun onPageSelected(position: Int) {
                // The container calls this only for pages reached by a user drag that ended away
                // from its start page, so the setCurrentItem call inside setCurrentProduct does
                // not call back here.
                val cardItem = cardsAdapter.getCard(position)
                // Throws UninitializedPropertyAccessException if setPagerChangeListener has not
                // been called yet.
                onPageChangeListener.invoke(cardItem)
                setCurrentProduct(cardItem)
            }
        })
    }

    /**
     * Runs the HeaderUi default first, then asks the adapter to restore its card view state.
     */
    override fun onPause() {
        super.onPause()
        cardsAdapter.restoreCardViewState()
    }

    override fun initHeaderProducts(
        products: List<ProductsAdapterItem>,
        productDvo: ProductsAdapterItem
    ) {
        cardsAdapter.setItems(products)
        // The indicator appears only for two or more cards; an empty or single-card list hides it.
        vIndicator.isVisible = products.size > 1
        // Renders productDvo and moves the pager to the position the adapter reports for it.
        setCurrentProduct(productDvo)
    }

    override fun setPagerChangeListener(onPageChangeListener: (ProductsAdapterItem) -> Unit) {
        this.onPageChangeListener = onPageChangeListener
    }

    /**
     * Only HomeItemDvo items update the header; any other item type leaves the amount, rows, pager
     * position and subtitle as they were.
     */
    private fun setCurrentProduct(productDvo: ProductsAdapterItem) {
        when (productDvo) {
            is HomeItemDvo -> {
                updateAmount(productDvo.amount.formattedAmount())
                updateView(productDvo)
                updateCurrentItem(productDvo)
                updateSubtitleView(productDvo)
            }
        }
    }

    override fun setActionClickListener(onActionClickListener: (String) -> Unit) {
        this.onActionClickListener = onActionClickListener
    }

    private fun updateAmount(amount: CharSequence) {
        vAmount.text = amount
    }

    private fun updateCurrentItem(productDvo: ProductsAdapterItem) {
        vPagerContainer.viewPager.setCurrentItem(
            cardsAdapter.getPosition(productDvo)
        )
    }

    private fun updateSubtitleView(
        productDvo: HomeItemDvo
        ) {
        // A null cardItem counts as neither an installment card nor a blocked one.
        val hasInstallment = productDvo.cardItem?.hasInstallment == true
        val isBlocked = productDvo.cardItem?.isBlocked == true
        // Elvis binds tighter than the comparison, so a null loan or limit becomes 0.0 and fails
        // the > 0.0 test. Example: an unblocked installment card with limit 500.0 shows the
        // subtitle, while a limit of 0.0 or null hides it.
        val hasAvailableBalance =
            hasInstallment && productDvo.loan?.lLimit ?: 0.0 > 0.0

        // A blocked card hides the subtitle even when it has available balance, and shows the
        // blocked container instead.
        vSubtitle.isVisible = !isBlocked && hasAvailableBalance
        vCardBlockedContainer.isVisible = isBlocked

        // When hasAvailableBalance is false, the subtitle is already hidden, so the blocked-amount
        // text in the else branch is set on a hidden view.
        vSubtitle.text = if (hasAvailableBalance) {
            buildString {
                append(Localizer.getString(R.string.cashback_own_funds))
                append(" ${productDvo.cardItem?.ownBalance?.formattedAmount()}")
            }
        } else {
            "${Localizer.getString(R.string.statement_in_block)} ${productDvo.blocked}"
        }
    }

    private fun updateView(data: HomeItemDvo) {
        // Rows are rebuilt from scratch on each product change; clearing them first keeps the
        // previous card's rows from piling up. An empty list hides the container.
        vActionRows.removeAllViews()
        vActionRows.isVisible = data.actionRows.isNotEmpty()

        // Row types other than the three below are skipped.
        data.actionRows.forEach { row ->
            when (row) {
                is TextDvo -> {
                    val view = View.inflate(context, R.layout.product_action_text_item, null)
                    val subtitle = view.findViewById<AppCompatTextView>(R.id.product_action_text)
                    subtitle.text = row.text
                    vActionRows.addView(view)
                }
                is ActionDvo -> {
                    // Each button sits in its own centred row container, so it keeps its wrapped
                    // width.
                    val container = LinearLayout(context)
                    container.gravity = Gravity.CENTER

                    val button = AppCompatButton(container.context).apply {
                        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)

                        text = row.name
                        gravity = Gravity.CENTER

                        // row.icon is a drawable resource placed to the right of the text; 0
                        // leaves that side empty.
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            row.icon,
                            0
                        )

                        setSupportAllCaps(false)

                        background = ContextCompat.getDrawable(context, row.background)

                        // The size is in sp, because setTextSize(float) uses scaled pixels.
                        setTextSize(16f)
                        setTextColor(context.getColorCompat(row.nameColor))

                        // The button wraps its text width, but its height is fixed at HEIGHT dp,
                        // which is 40 dp.
                        val layoutParams =
                            LinearLayout
                                .LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                                .apply { height = HEIGHT.dp }

                        setPadding(START.dp, 0, END.dp, 0)
                        // The listener field is read at click time, so a later
                        // setActionClickListener also applies to buttons already built. Until a
                        // listener is set, clicks do nothing.
                        setOnClickListener {
                            onActionClickListener.invoke(row.id)
                        }

                        this.layoutParams = layoutParams
                    }

                    container.addView(button)
                    vActionRows.addView(container)
                }
                is DividerDvo -> {
                    val container = LinearLayout(context)
                    // Puts DIVIDER_PADDING dp above and below each divider.
                    container.setPadding(0, DIVIDER_PADDING.dp, 0, DIVIDER_PADDING.dp)
                    container.addView(DividerView(container.context))
                    vActionRows.addView(container)
                }
            }
        }
    }

    /**
     * Sizes in dp, converted to pixels with .dp where they are used: button height, button start
     * and end padding, and divider padding.
     */
    companion object {
        private const val HEIGHT = 40
        private const val START = 24
        private const val END = 16
        private const val DIVIDER_PADDING = 12
    }
}
