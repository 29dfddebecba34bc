/*
 * Holds the string keys for the reasons a user can give when closing an account. CITY is read from
 * the localizer on every access, so it follows the current language.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.close_account

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

object CloseReason {
    const val BANK: String = "bank"
    const val USELESSNESS: String = "uselessness"
    const val SERVICE: String = "service"
    const val COMPETITOR: String = "competitor"
    const val ANOTHER: String = "another"

    val CITY: String
        get() = Localizer.getString(R.string.product_settings_close_account_bank_reason)
}
