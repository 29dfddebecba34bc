/*
 * Sets the shared contract for every row in the products list. Each row gives a type code from the
 * companion constants, an id and shadow options. The shadow and card-account flag have defaults
 * that rows override only when they differ.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.adapter.ShadowOptions

interface ProductsAdapterItem : IAdapterItem {
    val typeProductsAdapterItem: Int
    val id: Long
    val shadowOptions: ShadowOptions
        get() = ShadowOptions()

    val isCardAcc: Boolean
        get() = false

    /**
     * These codes tell row kinds apart, so each must stay unique. The values are not contiguous:
     * 16 is absent.
     */
    companion object {
        const val HEADER = 1
        const val HELPER_ITEM = 2
        const val JUNIOR_ITEM = 3
        const val CARD_ITEM = 4
        const val ACCOUNT_ITEM = 5
        const val BROKERS_ITEM = 6
        const val DEPOSITS_ITEM = 7
        const val CREDIT_ITEM = 8
        const val SAFES_ITEM = 9
        const val SHOW_ALL = 10
        const val SHOW_ALL_CARD = 11
        const val CARD_HEADER = 12
        const val HIDE_CARDS = 13
        const val CASHBACK_ITEM = 14
        const val BLOCK_INVESTS = 15
        const val METAL_ITEM = 17
        const val GOAL_ITEM = 18
        const val REFERRAL = 19
        const val PLACEHOLDER_ITEM = 20
        const val BLOCK_ADVERTISEMENTS = 21
    }
}
