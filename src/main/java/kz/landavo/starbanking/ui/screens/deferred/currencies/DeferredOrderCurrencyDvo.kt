/*
 * Holds one list row: two image requests, a title, and the source and destination codes a click
 * passes on.
 */
package kz.landavo.starbanking.ui.screens.deferred.currencies

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

class DeferredOrderCurrencyDvo(
        val src: ImageLoader.RequestBuilder,
        val dst: ImageLoader.RequestBuilder,
        val title: String,
        val srcCurrency: String,
        val dstCurrency: String
) : IAdapterItem
