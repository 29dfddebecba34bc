/*
 * Holds one referral statement for the statements list; it is parcelable so it can travel inside
 * the parcelable ReferralStatementDetailsBehavior, and its amount, success date and error are
 * optional.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem

@SuppressLint("ParcelCreator")
@Parcelize
class ReferralStatementAdapterItem(
    val id: String,
    val status: Status,
    val title: String,
    val subTitle: String,
    val createDate: String,
    val amount: Amount? = null,
    val successDate: String? = null,
    val error: String? = null
) : StatementAdapterItem, Parcelable {

    override val typeStatementAdapterItem = StatementAdapterItem.STATEMENT_REFERRAL

    @Parcelize
    enum class Status : Parcelable {
        ACCEPTED,
        REJECTED,
        PENDING
    }
}
