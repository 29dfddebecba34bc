/*
 * Builds the details screen for one card product. It watches the product list and the accounts
 * info for a single id, maps the matching card and the first accounts-info entry into a
 * CreditDetailsDvo, and lays out the display rows for that dvo. Credit rows are added only when
 * the card has a positive limit. The pay action picks between refilling the card and repaying by
 * the dvo's debt status. The class holds no state of its own, so parcelling writes only a marker
 * int and restores a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsDivider
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsItemDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsRowDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsRowExpandableGraceDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsRowExpandableHintDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsTitle
import kz.landavo.starbanking.ui.screens.product.details.information.details.InformationDetailsMapper
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.debtStatus
import kz.landavo.starbanking.utils.extension.debtStatusColor
import kz.landavo.starbanking.utils.extension.graceDescription
import kz.landavo.starbanking.utils.extension.graceStatus
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class CardCardInformationBehaviorImpl : CreditInformationBehavior {
    /**
     * These are getters, not stored fields, so each access asks the injector again; mapper
     * likewise builds a new InformationDetailsMapper on every read.
     */
    private val context: Context get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()

    private val accountsInfoUseCase: AccountsInfoUseCase get() = Any().injector.accountsInfoUseCase

    private val mapper: InformationDetailsMapper get() = InformationDetailsMapper()

    /**
     * Nothing is emitted until both sources have produced a value and the card with productId
     * exists.
     */
    override fun getCreditDetailsDvo(productId: Long):
             Observable<Pair<CreditDetailsDvo, List<CreditDetailsItemDvo>>> {

        // combineLatest pairs each new card value with the latest accounts info, and each new
        // accounts-info value with the latest card.
        return Observable.combineLatest(
            // the card with the requested id, skipped while it is absent
            accountsUseCase.observe()
                .filterOutOptional()
                .map { it.cardEntities.firstOrNull { it.id == productId }.optional() }
                .filterOutOptional(),
            accountsInfoUseCase.observeAccountsInfo(listOf(productId)),

            BiFunction { card: CardEntity, accountsInfo: List<AccountsInfoModel> ->
                val dvo = mapper.mapInstallmentToInformationDetailsDvo(card, accountsInfo.first())
                // The rows are built from the same dvo they are paired with, so header and list
                // always describe one snapshot; accountsInfo must hold at least one entry, since
                // first() throws on an empty list and that error ends the stream.
                Pair(dvo, rows(dvo))
            }
        )
    }

    /**
     * The order of adds is the on-screen order. A card with limit 0 gets only three items: title,
     * divider and the expiry row. A positive limit adds fourteen more, for seventeen in all.
     */
    private fun rows(dvo: CreditDetailsDvo): List<CreditDetailsItemDvo> {
        return mutableListOf<CreditDetailsItemDvo>().apply {

            add(CreditDetailsTitle(Localizer.getString(R.string.cards_info)))
            add(CreditDetailsDivider())
            add(CreditDetailsRowDvo(Localizer.getString(R.string.shared_expires), Localizer.getString( R.string.shared_to, dvo.expDate)))
            // The limit's value is compared as a double, so a zero or negative limit skips the
            // whole credit block.
            if(dvo.limit.value.toDouble() > 0.0)
            {
                add(CreditDetailsTitle(Localizer.getString(R.string.kartakarta_credit_details)))
                add(CreditDetailsDivider())
                add(CreditDetailsRowDvo(Localizer.getString(R.string.credit_min_payment),  dvo.totalMinAmount.formattedAmount()))
                add(CreditDetailsRowDvo(Localizer.getString(R.string.credit_pay_date_until), Localizer.getString(R.string.shared_to, dvo.payDate)))
                // The colour span is pushed before the status text and popped after it, so only
                // that text takes the debt-status colour.
                add(CreditDetailsRowDvo(Localizer.getString(R.string.shared_status),
                    Truss().pushSpan(ForegroundColorSpan(dvo.debtStatusColor(context)))
                        .append(dvo.debtStatus(context))
                        .popSpan()
                        .build()))

                add(CreditDetailsDivider())
                add(CreditDetailsRowDvo(Localizer.getString(R.string.credit_limit), dvo.limit.formattedAmount()))
                add(CreditDetailsRowDvo(Localizer.getString(R.string.kartakarta_available_date), dvo.endDate))
                add(CreditDetailsRowDvo(Localizer.getString(R.string.kartakarta_available_limit), dvo.availableLimit.formattedAmount()))
                // Grace status, grace description and debt status need a Context, taken from the
                // injector getter above.
                add(CreditDetailsRowDvo(Localizer.getString(R.string.benefit_for_current_period), dvo.graceStatus(context)))

                add(CreditDetailsDivider())
                // graceAmount is nullable, and the !! here throws if it is null while the limit is
                // positive.
                add(
                    CreditDetailsRowExpandableHintDvo(
                        Localizer.getString(R.string.kartakarta_grace_payment_sum),
                        dvo.graceAmount!!.formattedAmount(),
                        dvo.graceDescription(context),
                        dvo
                    )
                )
                add(CreditDetailsDivider())
                add(
                    CreditDetailsRowExpandableGraceDvo(
                        Localizer.getString(R.string.shared_total_debt),
                        dvo.repayAmount.formattedAmount(),
                        dvo
                    )
                )

            }

        }
    }

    /**
     * A debtStatus of exactly "no_debt" opens a card refill. Any other value, null included, opens
     * an installment repayment prefilled with totalMinAmount as a double. The activity passed into
     * VmAction is used both to build the refill launcher and to start the screen.
     */
    override fun onPayClick(dvo: CreditDetailsDvo): Single<VmAction> = VmAction {
        if(dvo.debtStatus == "no_debt")
            openTransfer(TransferLauncher.refillCard(dvo.id, it), it)
        else
        openTransfer(TransferLauncher.repayInstallment(dvo.id, dvo.totalMinAmount.value.toDouble()), it)
    }.toSingle()

    /**
     * The chosen launcher goes to TransferActivity as its arguments.
     */
    private fun openTransfer(launcher: TransferLauncher, activity: StrongActivity) {
        activity.startNewActivity(TransferActivity::class, TransferActivity.args(launcher))
    }

    override fun describeContents(): Int = 0

    /**
     * The int written here is read back and discarded in createFromParcel, so the write and the
     * read must stay paired.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Creates a new instance each time; no data is carried over from the parcel.
     */
    companion object CREATOR : Parcelable.Creator<CardCardInformationBehaviorImpl> {
        override fun createFromParcel(parcel: Parcel): CardCardInformationBehaviorImpl {
            parcel.readInt()
            return CardCardInformationBehaviorImpl()
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<CardCardInformationBehaviorImpl>(size)
    }
}
