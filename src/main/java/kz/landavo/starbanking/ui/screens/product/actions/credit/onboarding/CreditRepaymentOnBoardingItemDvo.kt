/*
 * Holds one onboarding page's title, description text and drawable resource id.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

data class CreditRepaymentOnBoardingItemDvo(
        val title: String,
        val description: String,
        val image: Int
)
