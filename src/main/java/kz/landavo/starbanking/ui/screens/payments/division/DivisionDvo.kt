package kz.landavo.starbanking.ui.screens.payments.division

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A region of the payment catalogue: id is the division's code, name the text shown. Parcelable,
 * as the chosen region goes back to the caller in the result intent under "CITY".
 */
@Parcelize
data class DivisionDvo(
    val id: String,
    val name: String
) : Parcelable
