/*
 * One result-screen action button; defaults give an enabled, normal-width, non-red button that
 * needs no permissions.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class PaymentResultActionItemDvo(
    val id: String,
    val name: String,
    val icon: ImageLoader.RequestBuilder,
    val isEnable: Boolean = true,
    val requiredPermissions: List<String> = emptyList(),
    val redStyle: Boolean = false,
    val fullWidth: Boolean = false
)
