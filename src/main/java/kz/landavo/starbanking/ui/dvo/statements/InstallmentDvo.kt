/*
 * Holds the amounts, commissions and paid/total payment counts of an installment as a parcelable
 * value that can be passed between Android components.
 */
package kz.landavo.starbanking.ui.dvo.statements

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.data.model.entity.Amount

@Parcelize
data class InstallmentDvo (
    val payAmount: Amount,
    val leftAmount: Amount,
    val totalAmount: Amount,
    val paidCount: Int,
    val paysCount: Int,
    val code: String? = null,

    val totalCommission: Double,
    val payCommission: Double,
    val paidAmount: Double
    ) : Parcelable
