/*
 * Holds one onboarding page's image request, title and message for the adapter delegate that binds
 * them.
 */
package kz.landavo.starbanking.ui.screens.product.details.boardings

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

internal class PageDvo(
    val image: ImageLoader.RequestBuilder,
    val title: String,
    val message: String
): IAdapterItem
