/*
 * Referral product header that shows a progress indicator until a product arrives. After that, a
 * ReferralProductsAdapterItem decides whether its formatted amount or the progress indicator is
 * visible. The last product is stored, so a page-change listener set later still receives it right
 * away.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.ProgressView

class ReferralHeaderUi(context: Context) : FrameLayout(context), HeaderUi {

    /**
     * Each access looks the view up again in the layout inflated during init.
     */
    private val vAmount get() = findViewById<AppCompatTextView>(R.id.referral_header_view_amount)
    private val vAction get() = findViewById<AppCompatButton>(R.id.referral_header_view_acion)
    private val vProgress get() = findViewById<ProgressView>(R.id.referral_header_view_progress)

    /**
     * This holds the last product passed to initHeaderProducts and is replayed to a page-change
     * listener that is set later.
     */
    var product: ProductsAdapterItem? = null

    var onPageChangeListener: (ProductsAdapterItem) -> Unit = {}
    var onDataChangeListener: (Amount) -> Unit = {}

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.referral_header_view, this, false))
        // The header starts in the loading state, with the amount hidden and the progress
        // indicator shown.
        showProgress(true)
    }

    override fun initHeaderProducts(
        products: List<ProductsAdapterItem>,
        productDvo: ProductsAdapterItem
    ) {
        product = productDvo

        // This notifies whichever listener is current at the time, which is the no-op default if
        // none has been set yet.
        onPageChangeListener(productDvo)

        // Other item types still update product and notify the listener, but they leave the amount
        // and progress indicator unchanged.
        if (productDvo is ReferralProductsAdapterItem) {
            showProgress(productDvo.progress)
            vAmount.text = productDvo.amount.formattedAmount()
        }
    }

    override fun setPagerChangeListener(onPageChangeListener: (ProductsAdapterItem) -> Unit) {
        this.onPageChangeListener = onPageChangeListener
        // The stored product is delivered at once, and if none has arrived yet the function
        // returns without calling the listener.
        onPageChangeListener(product ?: return)
    }

    /**
     * The amount and the progress indicator are never visible at the same time.
     */
    fun showProgress(show: Boolean) {
        vAmount.isVisible = !show
        vProgress.isVisible = show
    }

    override fun setActionClickListener(onActionClickListener: (String) -> Unit) {
        vAction.setOnClickListener {
            // The callback always receives an empty string, whatever the product is.
            onActionClickListener("")
        }
    }
}
