/*
 * Declares an empty class with no properties, parameters or behaviour.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

class JuniorMoneyRequestEntity
