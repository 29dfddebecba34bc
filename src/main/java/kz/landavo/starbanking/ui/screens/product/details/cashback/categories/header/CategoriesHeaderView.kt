/*
 * Shows installment cards in a paged carousel with a dot indicator and reports the current card to
 * a callback supplied by the caller. bind subscribes to the categories LiveData of
 * CategoriesHeaderViewModel, fills CategoriesCardAdapter and reports the first card; swiping to a
 * page reports that page's card. onProductChanged must be called before any list arrives or any
 * page is selected, because the callback is lateinit.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.header.cards.CardsTransformer
import kz.landavo.starbanking.ui.screens.product.details.header.cards.PageChangeListener
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.visible

class CategoriesHeaderView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        LayoutInflater.from(context).inflate(R.layout.categories_header_view, this, true)
    }

    private lateinit var vm: (() -> CategoriesHeaderViewModel)
    /**
     * Reading this before onProductChanged has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var onProductChanged: ((ProductsAdapterItem) -> Unit)


    private val adapter = CategoriesCardAdapter(context)

    private val vIndicator: InkPageIndicator
        get() = findViewById(R.id.categories_header_indicator)

    private val vPagerContainer: ViewPagerContainer
        get() = findViewById(R.id.categories_pager_container)


    /**
     * Property initializers and init blocks run in declaration order, so this block runs after the
     * first init and the layout is already inflated when findViewById looks up the pager and
     * indicator.
     */
    init {
        vPagerContainer.viewPager.let {
            it.adapter = adapter
            // Keeps three pages on each side of the current one attached, so up to seven views
            // live at once.
            it.offscreenPageLimit = 3
            it.setPageTransformer(false, CardsTransformer())
        }
        vIndicator.setViewPager(vPagerContainer.viewPager)
        setPageChangeListener()
    }

    private fun setPageChangeListener() {
        vPagerContainer.setPageChangeListener(object : PageChangeListener{

            override fun onPageSelected(position: Int) {
                val card = adapter.getCard(position)
                onProductChanged.invoke(card)
            }
        })
    }

    fun bind(target: LifecycleOwner, provider: (() -> CategoriesHeaderViewModel)) {
        this.vm = provider
        val model = provider.invoke()

        model.progress.observe(target, Observer {
            if (it == null)
                return@Observer
        })

        // Null emissions are ignored; an empty list clears the pager but fires no callback.
        model.categories.observe(target, Observer {
            if (it == null)
                return@Observer
            var products = it

            adapter.setItems(products)
            vIndicator.visible(products.size > 1, View.GONE)
            if (products.isNotEmpty()) {
                onProductChanged.invoke(products.first())
            }
        })
    }

    fun onProductChanged(onProductChanged: (ProductsAdapterItem) -> Unit) {
        this.onProductChanged = onProductChanged
    }
}
