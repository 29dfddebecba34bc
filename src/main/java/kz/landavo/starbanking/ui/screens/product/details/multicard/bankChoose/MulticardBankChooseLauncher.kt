/*
 * Parcelable screen arguments: currency selects which accounts load, and text starts the shared
 * message.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MulticardBankChooseLauncher (
    val text: CharSequence,
    val currency: String
) : Parcelable
