/*
 * Wraps a phone lookup status. Only "not_found" counts as valid. Both that status and the loading
 * status give an empty message, while any other status maps to the already-registered error text.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.content.Context
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

class PhoneValidation(val status: String) {

    companion object {
        const val LOADING = "loading"
    }

    fun isValid() = status == "not_found"

    fun message(context: Context): String {
        return when (status) {
            LOADING -> ""
            "not_found" -> ""
            else -> Localizer.getString(R.string.junior_phone_already_registered_error)
        }
    }
}
