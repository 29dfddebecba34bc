/*
 * Holds the display values for one card row in the accelerators list, with images kept as loader
 * requests to be bound later.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.adapter

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class AcceleratorDvo(
    val cardImage: ImageLoader.RequestBuilder,
    val cardNumber: String,
    val cardPaySys: ImageLoader.RequestBuilder,
    val cardName: String,
    val cardIban: String,
    val cardId: String,
    val types: List<String>
)
