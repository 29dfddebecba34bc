/*
 * Holds the label text and image request that workingState builds.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class WorkingState(
    val text: String,
    val image: ImageLoader.RequestBuilder
)
