/*
 * Carries the user and card details for push tokenization; only opc is required.
 */
package kz.landavo.startbanking.core.pay.model

data class UserWalletData (
    val address: String?,
    val countryCode: String?,
    val locality: String?,
    val name: String?,
    val phoneNumber: String?,
    val opc: String,
    val cardNumber: String? = null,
    val cardName: String? = null
) {
    /**
     * Set after construction, so it is left out of equals, hashCode, copy and toString.
     */
    var cardNetwork: CardNetwork? = null
}
