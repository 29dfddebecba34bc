/*
 * Applies edits made on a product list item back onto the cached products aggregate.
 * setAccessLevel copies the item's access level (or, for safes, its visibility), and setName
 * copies its title into the product's name field. Both methods choose the product list from the
 * item's type, look the product up by id, change that entity in place and store it back at its
 * index. The caller's ProductsEntity is therefore changed directly and nothing is returned. An
 * unknown type, or an id with no match, leaves the aggregate untouched.
 */
package kz.landavo.starbanking.usecases.products

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.CreditEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.data.model.entity.SafeEntity
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

/**
 * Holds no state; every call works only on the ProductsEntity it is given, and the lists it writes
 * into must be mutable because each branch uses indexed assignment.
 */
class ProductsUpdateDelegate {

    /**
     * Example: a CARD_ITEM item with id 42 and a new access level finds the card with id 42 in
     * cardEntities, sets its accessLevel and keeps it at the same index; if there is no card 42,
     * the function returns early and changes nothing.
     */
    fun setAccessLevel(homeItemDvo: HomeItemDvo, entity: ProductsEntity) {
        when (homeItemDvo.typeProductsAdapterItem) {
            ProductsAdapterItem.CARD_ITEM -> {
                val card: CardEntity = entity.cardEntities.find { it.id == homeItemDvo.id } ?: return
                card.accessLevel = homeItemDvo.accessLevel
                // Stores the updated card back at the position indexOf returns for it, so the list
                // order stays the same.
                entity.cardEntities[entity.cardEntities.indexOf(card)] = card
            }
            ProductsAdapterItem.ACCOUNT_ITEM -> {
                val account: AccountEntity = entity.accountEntities.find { it.id == homeItemDvo.id } ?: return
                account.accessLevel = homeItemDvo.accessLevel
                entity.accountEntities[entity.accountEntities.indexOf(account)] = account
            }
            ProductsAdapterItem.BROKERS_ITEM -> {
                val broker: BrokerEntity = entity.brokerEntities.find { it.id == homeItemDvo.id } ?: return
                broker.accessLevel = homeItemDvo.accessLevel
                entity.brokerEntities[entity.brokerEntities.indexOf(broker)] = broker
            }
            ProductsAdapterItem.DEPOSITS_ITEM -> {
                val deposit: DepositEntity = entity.depositEntities.find { it.id == homeItemDvo.id } ?: return
                deposit.accessLevel = homeItemDvo.accessLevel
                entity.depositEntities[entity.depositEntities.indexOf(deposit)] = deposit
            }
            ProductsAdapterItem.CREDIT_ITEM -> {
                val credit: CreditEntity = entity.creditEntities.find { it.id == homeItemDvo.id } ?: return
                credit.accessLevel = homeItemDvo.accessLevel
                entity.creditEntities[entity.creditEntities.indexOf(credit)] = credit
            }
            ProductsAdapterItem.SAFES_ITEM -> {
                // Safes have no access level, only visibility
                val safe: SafeEntity = entity.safeEntities.find { it.id == homeItemDvo.id } ?: return
                safe.visible = homeItemDvo.isVisible
                entity.safeEntities[entity.safeEntities.indexOf(safe)] = safe
            }
            ProductsAdapterItem.METAL_ITEM -> {
                // Metal products are modelled as AccountEntity but kept in their own metalEntities
                // list, so they are searched separately from ordinary accounts.
                val metal: AccountEntity = entity.metalEntities.find { it.id == homeItemDvo.id } ?: return
                metal.accessLevel = homeItemDvo.accessLevel
                entity.metalEntities[entity.metalEntities.indexOf(metal)] = metal
            }
            else -> return
        }
    }

    /**
     * Copies the item's title into the product's user-facing name; which field receives it depends
     * on the product type, as the branches below show.
     */
    fun setName(homeItemDvo: HomeItemDvo, entity: ProductsEntity) {
        when (homeItemDvo.typeProductsAdapterItem) {
            ProductsAdapterItem.CARD_ITEM -> {
                val card: CardEntity = entity.cardEntities.find { it.id == homeItemDvo.id } ?: return
                // Cards, accounts, brokers and metal accounts keep their name in
                // paymentMethodName.
                card.paymentMethodName = homeItemDvo.title
                entity.cardEntities[entity.cardEntities.indexOf(card)] = card
            }
            ProductsAdapterItem.ACCOUNT_ITEM -> {
                val account: AccountEntity = entity.accountEntities.find { it.id == homeItemDvo.id } ?: return
                account.paymentMethodName = homeItemDvo.title
                entity.accountEntities[entity.accountEntities.indexOf(account)] = account
            }
            ProductsAdapterItem.BROKERS_ITEM -> {
                val broker: BrokerEntity = entity.brokerEntities.find { it.id == homeItemDvo.id } ?: return
                broker.paymentMethodName = homeItemDvo.title
                entity.brokerEntities[entity.brokerEntities.indexOf(broker)] = broker
            }
            ProductsAdapterItem.DEPOSITS_ITEM -> {
                val deposit: DepositEntity = entity.depositEntities.find { it.id == homeItemDvo.id } ?: return
                // Deposits, credits and safes keep their name in note instead of
                // paymentMethodName.
                deposit.note = homeItemDvo.title
                entity.depositEntities[entity.depositEntities.indexOf(deposit)] = deposit
            }
            ProductsAdapterItem.CREDIT_ITEM -> {
                val credit: CreditEntity = entity.creditEntities.find { it.id == homeItemDvo.id } ?: return
                credit.note = homeItemDvo.title
                entity.creditEntities[entity.creditEntities.indexOf(credit)] = credit
            }
            ProductsAdapterItem.SAFES_ITEM -> {
                val safe: SafeEntity = entity.safeEntities.find { it.id == homeItemDvo.id } ?: return
                safe.note = homeItemDvo.title
                entity.safeEntities[entity.safeEntities.indexOf(safe)] = safe
            }
            ProductsAdapterItem.METAL_ITEM -> {
                val metal: AccountEntity = entity.metalEntities.find { it.id == homeItemDvo.id } ?: return
                metal.paymentMethodName = homeItemDvo.title
                entity.metalEntities[entity.metalEntities.indexOf(metal)] = metal
            }
            else -> return
        }
    }
}
