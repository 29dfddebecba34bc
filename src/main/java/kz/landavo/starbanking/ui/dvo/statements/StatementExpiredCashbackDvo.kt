/*
 * Describes an expired-cashback statement row with its amount, monthly limit and date, as a
 * date-grouped list item that can also be parcelled.
 */
package kz.landavo.starbanking.ui.dvo.statements

import android.os.Parcelable

import java.util.Calendar

import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.utils.DateGrouping

/**
 * The default type 8 keeps this row distinct from the reached-cashback row's 7 when both sit in
 * one statement list.
 */
@Parcelize
data class StatementExpiredCashbackDvo(
    val amount: Amount,
    val monthLimit: Amount,
    override val date: Calendar,
   override  val typeStatementAdapterItem: Int = 8
) :StatementAdapterItem,DateGrouping.DateProvider,Parcelable
