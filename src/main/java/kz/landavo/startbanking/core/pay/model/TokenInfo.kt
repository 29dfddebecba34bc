/*
 * One listed token: last four digits, optional network, issuer token id.
 */
package kz.landavo.startbanking.core.pay.model

class TokenInfo(
    val fpanLastFour: String,
    val cardNetwork: CardNetwork?,
    val issuerTokenId: String
)
