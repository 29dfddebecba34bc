/*
 * Wraps one category id for use in SelectedCategoryRequest.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

class SelectedCategory(val id: Long) {
}
