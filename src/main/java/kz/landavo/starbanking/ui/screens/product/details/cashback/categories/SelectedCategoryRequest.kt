/*
 * Groups a list of SelectedCategory ids into one request object.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

class SelectedCategoryRequest(val categories: List<SelectedCategory>) {
}
