/*
 * Holds one offer's identifier together with the image request that will draw it.
 */
package kz.landavo.starbanking.ui.screens.products.offers

import kz.landavo.starbanking.ui.base.images.ImageLoader

class OfferItemDvo(
        val id: String,
        val image: ImageLoader.RequestBuilder
)
