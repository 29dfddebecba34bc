/*
 * Represents one regular transfer as a row of the payment favourites list.
 * typePaymentFavouriteAdapterItem defaults to REGULAR_TRANSFER_ITEM unless a caller passes another
 * value.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import java.util.Date

import kz.landavo.starbanking.data.model.JsonList
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel

/**
 * id, name and typePaymentFavouriteAdapterItem override PaymentFavouriteAdapterItem members.
 * subTitle, periodTitle and name are var, so they can change after construction.
 */
data class RegularItemDvo(
    val regularDesc: String,
    val startDate: Date?,
    val endDate: Date?,
    val parameters: JsonList<TemplateParamModel>,
    val status: Long,
    val transferType: String,
    val period: String,
    val regularity: String,
    val periodDate: String,
    var subTitle: String,
    var periodTitle: String,
    override val id: String,
    override var name: String,
    override val typePaymentFavouriteAdapterItem: Int = PaymentFavouriteAdapterItem.REGULAR_TRANSFER_ITEM,
    val amount: Amount,
    val accountDbId: Long,
    val accountCrValue: String,
    val serviceCode: String
) : PaymentFavouriteAdapterItem
