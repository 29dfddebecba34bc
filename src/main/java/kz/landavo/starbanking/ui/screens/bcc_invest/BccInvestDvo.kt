/*
 * Display data for the investment products block. Each item carries one of the type constants, an
 * icon request, a title, amount text and optional sub-rows, and reaches the products adapter
 * through ProductsAdapterItem.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

class BccInvestDvo(
    val items: List<Item>
) {
    companion object {
        const val TYPE_TRADE_ACC = "TYPE_TRADE_ACC"
        const val TYPE_BAG = "TYPE_BAG"
        const val TYPE_INVEST_FOND = "TYPE_INVEST_FOND"
    }

    /**
     * The default id hashes type and title joined by a pipe. Items sharing both, such as several
     * trade accounts with the same title, get equal ids unless an id is passed.
     */
    class Item(
        val type: String,
        val icon: ImageLoader.RequestBuilder,
        val title: String,
        val amountText: CharSequence,
        val subTitle: String = "",
        val more: String = "",
        val items: List<Sub> = emptyList(),
        override val id: Long = "$type|$title".hashCode().toLong()
    ) : ProductsAdapterItem {

        class Sub(
            val title: String,
            val value: CharSequence
        )

        override val typeProductsAdapterItem = 15
    }
}
