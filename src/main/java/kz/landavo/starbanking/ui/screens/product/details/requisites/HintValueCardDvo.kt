/*
 * Card row for requisites: hint and value, plus an optional card number and icon request.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class HintValueCardDvo (
    val hint: String,
    val value: String,
    val cardNumber: String?,
    val cardIcon: ImageLoader.RequestBuilder?
) : HintValueAdapterItem
