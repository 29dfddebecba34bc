/*
 * Parcelable carrier for one transaction's identifiers, date, time and amount, passed to
 * DisputFragment and then to DisputViewModel's factory.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.disput

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.data.model.entity.Amount

@Parcelize
class DisputLauncher(
    val transactionId: Int,
    val accountDb: String,
    val rrn: String,
    val eci: String,
    val operDate: String,
    val operTime: String,
    val amount: Amount
) : Parcelable
