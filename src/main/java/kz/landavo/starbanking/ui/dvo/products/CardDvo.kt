/*
 * Holds one card's display values for the products list, mostly preformatted strings plus a few
 * numbers and flags, and exposes them to the list through ProductsAdapterItem; accessLevel,
 * cardStatus and isDirectCredit are var and can change after construction, while all other fields
 * are fixed.
 */
package kz.landavo.starbanking.ui.dvo.products

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

/**
 * This is a plain class, not a data class, so equals and hashCode compare instance identity rather
 * than field values.
 */
class CardDvo(
    override val id: Long,
    val idn: String,
    val type: String,
    val account: String,
    val cardNum: String,
    val note: String,
    val module: String,
    val currency: String,
    val holder: String,
    val expDate: String,
    val branch: String,
    val productCode: String,
    val reissue: Boolean = false,
    val creditLimit: Double,
    var accessLevel: Int,
    val repayAmount: Double,
    val debt: Int,
    val crIntPay: Double,
    val crExpPay: Int,
    val limit: String,
    val blocked: String,
    val balance: String,
    var cardStatus: String,
    val percent: String,
    val closeDate: String,
    val cardType: String? = null,
    val psys: ImageLoader.RequestBuilder,
    val productType: String,
    val name: String,
    val cashback: String,
    var isDirectCredit: Boolean = false,
    val isWithDeposit: Boolean = false,
    val visible: Boolean = false,
    val cardGroup: String,
    val mandatoryPay: Double,
    val fine: Double,
    val debtSum: Double,
    val overDebt: Double,
    val lPercentSum: Double,
    val debtStatus: String,
    val virtual: Boolean,
    val hasInstallment: Boolean
): ProductsAdapterItem {
    /**
     * Every CardDvo returns the same constant here, so all cards report one item kind to the
     * adapter.
     */
    override val typeProductsAdapterItem: Int
        get() = 4
}
