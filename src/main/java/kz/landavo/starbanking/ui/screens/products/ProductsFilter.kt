/*
 * Strips the products a user should not see and rebuilds a products entity from what is left. The
 * result is a new entity, and the source lists are not changed.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.data.model.entity.ProductsEntity

object ProductsFilter {

    fun filterOut(products: ProductsEntity): ProductsEntity {
        val creditList = ArrayList(products.creditEntities.filter { it.accessLevel != 0 })
        val cardEntities = ArrayList(products.cardEntities.filter { it.accessLevel != 0 })
        val depositEntities = ArrayList(products.depositEntities.filter { it.accessLevel != 0 })
        // An account stays if its access level is non-zero or it is flagged isEpv. So an isEpv
        // account with level 0 still shows.
        val accountEntities = ArrayList(products.accountEntities.filter { it.accessLevel != 0 || it.isEpv })
        val brokerEntities = ArrayList(products.brokerEntities.filter { it.accessLevel != 0 })
        // Safes are judged only by their visible flag, not by access level.
        val safeEntities = ArrayList(products.safeEntities.filter { it.visible })
        val metalEntities = ArrayList(products.metalEntities.filter { it.accessLevel != 0 })

        // The arguments are positional, so their order must match the constructor. Cashback, other
        // cards and the referral agent pass through unfiltered.
        return ProductsEntity(
            accountEntities,
            cardEntities,
            creditList,
            depositEntities,
            brokerEntities,
            safeEntities,
            products.cashbackEntities,
            products.otherCardEntities,
            metalEntities,
            products.referralAgent
        )
    }
}
