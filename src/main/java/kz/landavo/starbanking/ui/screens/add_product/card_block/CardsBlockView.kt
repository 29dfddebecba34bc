/*
 * Shows a horizontally paged set of application cards with a title, a page indicator and three
 * label/value rows describing the selected card. setHeaderData builds the adapter and attaches it
 * to the pager. Each page selection, and each setHeaderData call, refills the rows through
 * updateCardInfo from the card at the pager's current position. Card clicks, scroll enabling and
 * page changes are passed out through the three public callback properties, which callers may
 * replace at any time.
 */
package kz.landavo.starbanking.ui.screens.add_product.card_block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo
import kz.landavo.starbanking.ui.screens.product.details.header.cards.PageChangeListener
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.localizer.Localizer

class CardsBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created only in setHeaderData, so currentItem and updateCardInfo throw if they run before
     * the first call.
     */
    private lateinit var cardsBlockAdapter: CardsBlockAdapter

    /**
     * Forwarded from the adapter on each setHeaderData; the adapter's lambda reads this property
     * at call time, so a later reassignment still takes effect.
     */
    var onEnableScroll: (Boolean) -> Unit = {}
    var onCardClickListener: (ApplicationCardDvo) -> Unit = {}
    var onPageChangeListener: (Int) -> Unit = {}

    /**
     * Each of these getters calls findViewById on every access rather than caching, so they return
     * the inflated children only after initViews has added the layout.
     */
    private val vPagerContainer: ViewPagerContainer
        get() = findViewById(R.id.card_pager_container)
    private val vTitle: TextView
        get() = findViewById(R.id.new_application_header_tv)
    private val vIndicator: InkPageIndicator
        get() = findViewById(R.id.vp_card_indicator)

    //card info
    private val vFirstYearFeeHint: AppCompatTextView
        get() = findViewById(R.id.first_year_fee_hint)
    private val vFirstYearFee: AppCompatTextView
        get() = findViewById(R.id.first_year_fee)
    private val vCurrenciesHint: AppCompatTextView
        get() = findViewById(R.id.currencies_hint)
    private val vCurrencies: AppCompatTextView
        get() = findViewById(R.id.currencies)
    private val vYearFeeHint: AppCompatTextView
        get() = findViewById(R.id.year_fee_hint)
    private val vYearFee: AppCompatTextView
        get() = findViewById(R.id.year_fee)
    val vSection: LinearLayout
        get() = findViewById(R.id.new_application_section_block)

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated without attaching and then added, so its root becomes a single
        // child of this FrameLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.card_block_view, this, false))
        // Keeps up to three pages on each side of the current one created, so neighbouring cards
        // stay laid out for the transformer.
        vPagerContainer.viewPager.offscreenPageLimit = 3
        vPagerContainer.viewPager.setPageTransformer(false, CardsBlockTransformer())
        // The info rows are refreshed before the outside callback runs, so a listener reading the
        // rows sees the new card.
        vPagerContainer.setPageChangeListener(object : PageChangeListener {
            override fun onPageSelected(position: Int) {
                updateCardInfo()
                onPageChangeListener.invoke(position)
            }
        })
    }

    fun setTitle(title: String) {
        vTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        vTitle.text = title
    }

    /**
     * Replaces any previous adapter with a new one on every call; the old adapter's callbacks are
     * simply dropped.
     */
    fun setHeaderData(products: List<ApplicationCardDvo>, indicatorVisible: Boolean = true) {
        cardsBlockAdapter = CardsBlockAdapter(context) {
            onCardClickListener.invoke(it)
        }.apply {
            onEnableScroll = { this@CardsBlockView.onEnableScroll.invoke(it) }
            setItems(products)
        }
        vPagerContainer.viewPager.adapter = cardsBlockAdapter

        // Resets the pager to the first card. The rows are refreshed explicitly below rather than
        // relying on the page listener.
        currentItemIndex = 0

        // The indicator is bound only for two or more cards. With one card and indicatorVisible
        // true it is shown but not bound.
        if (products.size > 1) {
            vIndicator.setViewPager(vPagerContainer.viewPager)
        }
        vIndicator.visibility = when {
            products.isEmpty() || !indicatorVisible -> View.GONE
            else -> View.VISIBLE
        }

        updateCardInfo()
    }

    val currentItem: ApplicationCardDvo?
        get() {
            val currentItem = vPagerContainer.viewPager.currentItem
            // Index comes from the pager, the card from the adapter's getCard, which may give
            // null.
            return cardsBlockAdapter.getCard(currentItem)
        }

    /**
     * Setting an index moves the pager directly, so the page listener can fire as a result.
     */
    var currentItemIndex: Int
        get() {
            return vPagerContainer.viewPager.currentItem
        }
        set(value) {
            vPagerContainer.viewPager.currentItem = value
        }

    private fun updateCardInfo() {
        // A null card leaves the rows showing whatever text they held before.
        currentItem?.let { card ->
            vFirstYearFeeHint.text =
                if (card.hasInstallment) Localizer.getString(R.string.credit_limit)
                else Localizer.getString(R.string.add_product_year_service)
            // For installment cards all three values are fixed localized strings, so the card's
            // own fee, currencies and release amount are ignored.
            vFirstYearFee.text =
                if (card.hasInstallment) Localizer.getString(R.string.kartakarta_max_credit_limit)
                else card.firstYearFee

            vCurrenciesHint.text =
                if (card.hasInstallment) Localizer.getString(R.string.shared_cashback)
                else Localizer.getString(R.string.shared_currency)
            vCurrencies.text =
                if (card.hasInstallment)
                    Localizer.getString(R.string.kartakarta_max_cashback)
                else
                    card.allCurrencies

            vYearFeeHint.text =
                if (card.hasInstallment)
                    Localizer.getString(R.string.kartakarta_card_issue_title)
                else
                    Localizer.getString(R.string.card_issue_type)
            vYearFee.text =
                if (card.hasInstallment)
                    Localizer.getString(R.string.kartakarta_card_issue_value)
                else
                    card.releaseAmount.formattedAmount()

        }
    }

}
