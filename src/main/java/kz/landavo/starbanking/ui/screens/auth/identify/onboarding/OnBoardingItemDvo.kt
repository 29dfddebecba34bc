/*
 * Content of one onboarding page; the title also serves as the adapter's rebind key.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.onboarding

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class OnBoardingItemDvo(
    val title: String,
    val description: String,
    val image: ImageLoader.RequestBuilder
)
