/*
 * Builds a localized summary of a deposit's withdrawal and replenishment terms, joined by a
 * delimiter that defaults to a newline.
 */
@file:JvmName("NewApplicationDvoMapperKt")

package kz.landavo.starbanking.ui.screens.add_product.add_card

import android.content.Context

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDeposit
import kz.landavo.starbanking.utils.localizer.Localizer

fun AvailableDeposit.shortDescription(context: Context, delimiter: String = "\n"): String {
    // Any non-zero integer means withdrawal is allowed. A missing or non-numeric value yields
    // null, which leaves that part out.
    val withdrawalAvailable = withdrawal?.value?.toIntOrNull()?.let { it != 0 }
    // Only "true", in any letter case, gives true. Any other non-null text gives false, so only a
    // missing value leaves this part out.
    val replenishment = replenishment?.value?.toBoolean()
    return StringBuilder().apply {
        if (withdrawalAvailable != null) {
            append(
                if (withdrawalAvailable)
                    Localizer.getString(R.string.deposit_monthly_withdrawal_allow)
                else
                    Localizer.getString(R.string.deposit_monthly_withdrawal_disallow)
            )
        }
        if (replenishment != null) {
            // The delimiter goes only between the two parts. With both parts left out, the result
            // is an empty string.
            if (this.isNotEmpty()) {
                append(delimiter)
            }
            append(
                if (replenishment)
                    Localizer.getString(R.string.deposit_monthly_replenishment_allow)
                else
                    Localizer.getString(R.string.deposit_monthly_replenishment_disallow)
            )
        }
    }.toString()
}
