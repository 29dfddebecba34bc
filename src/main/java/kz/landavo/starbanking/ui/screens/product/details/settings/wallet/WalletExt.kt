/*
 * Reports whether a card number starts with the VISA or MASTERCARD first digit.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.wallet

import kz.landavo.startbanking.core.pay.model.CardNetwork

fun isSupportGPay(cardNumber: String): Boolean {
    return (cardNumber.startsWith(CardNetwork.VISA.firstDigit) || cardNumber.startsWith(CardNetwork.MASTERCARD.firstDigit))
}
