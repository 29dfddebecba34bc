/*
 * Reports whether a user's foreign-currency products are all unusable for a preferential exchange,
 * yet at least one exists with restricted access. isAccountHidden picks the buy or sell rule set
 * by convertType. Each rule scans the cards, accounts and deposits of the given ProductsEntity for
 * non-KZT items and combines two checks.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential

import kz.landavo.starbanking.data.model.entity.ProductsEntity

class PrefAccountVisibilityChecker {

    fun isAccountHidden(convertType: String, entity: ProductsEntity): Boolean {
        // Any value other than "BUY", not only "SELL", goes through the sell rules.
        return if (convertType == "BUY") hasBuyHiddenAccount(entity) else hasSellHiddenAccount(entity)
    }

    // Hidden when no foreign-currency product is fully usable, but at least one lacks full access
    private fun hasBuyHiddenAccount(entity: ProductsEntity): Boolean {
        // Cards must also have status "00" and be neither credit nor installment cards, while
        // accounts and deposits only need full access.
        val hasFullDebitable =
            entity.cardEntities.any { it.currency != "KZT" && it.isFullAccess() && it.cardStatus == "00" && !it.isCredit && !it.hasInstallment } ||
                    entity.accountEntities.any { it.currency != "KZT" && it.isFullAccess() } ||
                    entity.depositEntities.any { it.currency != "KZT" && it.isFullAccess }

        // Card status, credit and installment flags are ignored here, so a full-access card
        // failing those extra card checks counts in neither set.
        val hasAnyNonDebitable =
            entity.cardEntities.any { it.currency != "KZT" && !it.isFullAccess() } ||
                    entity.accountEntities.any { it.currency != "KZT" && !it.isFullAccess() } ||
                    entity.depositEntities.any { it.currency != "KZT" && !it.isFullAccess }

        // Example: one USD account without full access and no usable foreign product gives true;
        // adding one qualifying USD card gives false; no foreign products at all gives false.
        return !hasFullDebitable && hasAnyNonDebitable
    }

    // Same as the buy case, but deposits only count when debiting is allowed
    private fun hasSellHiddenAccount(entity: ProductsEntity): Boolean {
        val hasFullCreditable =
            entity.cardEntities.any { it.currency != "KZT" && it.isFullAccess() && it.cardStatus == "00" && !it.isCredit && !it.hasInstallment } ||
                    entity.accountEntities.any { it.currency != "KZT" && it.isFullAccess() } ||
                    entity.depositEntities.any { it.currency != "KZT" && it.isFullAccess && it.allowDb }

        val hasAnyNonCreditable =
            entity.cardEntities.any { it.currency != "KZT" && !it.isFullAccess() } ||
                    entity.accountEntities.any { it.currency != "KZT" && !it.isFullAccess() } ||
                    entity.depositEntities.any { it.currency != "KZT" && !it.isFullAccess && it.allowDb }

        return !hasFullCreditable && hasAnyNonCreditable
    }
}
