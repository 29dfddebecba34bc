package kz.landavo.starbanking.ui.screens.product.details.multicard.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * text is the message the error screen shows for a failed link or unlink of an account.
 */
@Parcelize
class MulticardErrorLauncher(
    val text: String
) : Parcelable
