/*
 * Supplies the cashback product-details screen with its header view, its header cards and its
 * button row, all built from the accounts stream. getProducts and observeButtons run the same
 * pipeline. They pass each accounts emission through filterOutOptional, pick the installment cards
 * and the first cashback entity, then zip the cashback info with the info for those cards.
 * getProducts turns the result into a total card and a current-month card, while observeButtons
 * picks the third button by whether categories are chosen. The class holds no state, so parcelling
 * writes a single int and recreation builds a new instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CashbackEntity
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.screens.product.details.header.ActionDvo
import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.product.details.header.cashback.CashbackHeaderView
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.regionalMonthName

class CashbackDetailsBehavior(): BaseProductsDetailBehavior() {

    /**
     * Each access goes through the injector again, since no field stores the use case or the
     * loader.
     */
    private val infoUseCase: AccountsInfoUseCase get() = Any().injector.accountsInfoUseCase
    private val statementsImageLoader: StatementsImageLoader get() = Any().injector.statementsImageLoader

    override fun buildHeaderUI(context: Context): HeaderUi = CashbackHeaderView(context, null)

    /**
     * flatMap merges the inner zips, so a zip started by an earlier accounts emission keeps
     * emitting alongside later ones. zip pairs the two info streams by emission index.
     */
    override fun getProducts(productId: Long): Observable<HeaderDataDvo> = accountsUseCase.observe()
        .filterOutOptional()
        .map { accounts ->
            accounts.cardEntities.filter { it.hasInstallment } to accounts.cashbackEntities.firstOrNull()
        }
        .flatMap { pair ->
            Observable.zip(
                infoUseCase.observeCashbackInfo(),
                infoUseCase.observeAccountsInfo(pair.first.map { it.id }.toList()),
                BiFunction<List<CashbackInfoModel>, List<AccountsInfoModel>, Pair<List<CashbackInfoModel>, CashbackEntity?>> { infoAll, infoAccounts ->
                    infoAll to pair.second
                }
            )
        }
        .map { input ->
            val info = input.first.firstOrNull()
            // The accounts info from the zip is dropped here. A missing info model counts as not
            // reached, with zero differences, and a missing cashback entity gives id 0 and
            // currency KZT.
            val cashback = input.second

            // Both slots are always filled, so filterNotNull keeps two cards and first() is the
            // total card.
            val list = arrayOfNulls<CashbackItemDvo?>(2)
            // Example: transReach false, transDiff 1500.0 and a null currency give Amount(1500,
            // "KZT") inside the non-reachable text. A balance string that is not numeric becomes
            // 0.00.
            val cashbackAction = CashbackItemDvo(cashback?.id ?: 0L,
                Localizer.getString(R.string.cashback_total),
                if (info?.transReach == true) Localizer.getString(R.string.cashback_details_transfer_reachable)
                else Localizer.getString(R.string.cashback_details_transfer_non_reachable, "${Amount(BigDecimal(info?.transDiff ?: 0.00), cashback?.currency ?: "KZT").formattedAmount()}"),
                Amount(BigDecimal(cashback?.balance?.toDoubleOrNull() ?: 0.00), cashback?.currency ?: "KZT"),
                cashback?.limitMonth ?: 0.00,
                CashbackItemDvo.CASHBACK_TOTAL_TYPE,
                statementsImageLoader.image(if(info?.transReach == true) "avatar/cashback_total_success.png" else "avatar/cashback_total.png"),
                getErrorDrawableId(info?.transReach == true),
                actionRows = mutableListOf<ActionDvo>().apply {
                    // The transfer action row is added only when the transfer threshold is
                    // reached; otherwise actionRows stays empty.
                    if(info?.transReach == true) add(ActionDvo("cashback transfer", Localizer.getString(R.string.shared_transfer), R.drawable.ic_chevron_right_white, R.color.white, R.drawable.button_green_selector))
                })
            list[0] = cashbackAction

            // The title uses the current month from the device calendar, lowercased with the
            // default locale. The amount comes from info.monthAmount rather than the balance, but
            // the limit is the same limitMonth used by the total card.
            val monthAction: CashbackItemDvo? = CashbackItemDvo(cashback?.id ?: 0L,
                Localizer.getString(R.string.cashback_for, Calendar.getInstance().regionalMonthName(context).toLowerCase()),
                if (info?.monthReach == true) Localizer.getString(R.string.cashback_program_complete)
                else Localizer.getString(R.string.cashback_details_transfer_month_non_reachable, "${Amount(BigDecimal(info?.monthDiff ?: 0.00), cashback?.currency ?: "KZT").formattedAmount()}"),
                Amount(BigDecimal(info?.monthAmount ?: 0.00), cashback?.currency ?: "KZT"),
                cashback?.limitMonth ?: 0.00,
                CashbackItemDvo.CASHBACK_MONTH_TYPE,
                statementsImageLoader.image(if(info?.monthReach == true) "avatar/cashback_month_success.png" else "avatar/cashback_month.png"),
                getErrorDrawableId(info?.monthReach == true))
            list[1] = monthAction

            val dvoList = list.filterNotNull()
            // The header data gets both cards, and the total card is passed as the second
            // argument.
            return@map HeaderDataDvo(dvoList, dvoList.first())
        }

    /**
     * Both cards use this method: true gives the reached icon and false the not-reached icon.
     */
    private fun getErrorDrawableId(isTotal: Boolean): Int = if(isTotal) R.drawable.ic_cashback_reached else R.drawable.ic_cashback_not_reached

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        // This is the same pipeline as getProducts, but the Triple keeps the accounts info needed
        // for the categories check.
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { accounts ->
                accounts.cardEntities.filter { it.hasInstallment } to accounts.cashbackEntities.firstOrNull()
            }
            .flatMap { pair ->
                Observable.zip(
                    infoUseCase.observeCashbackInfo(),
                    infoUseCase.observeAccountsInfo(pair.first.map { it.id }.toList()),
                    BiFunction<List<CashbackInfoModel>, List<AccountsInfoModel>, Triple<List<CashbackInfoModel>, List<AccountsInfoModel>, CashbackEntity?>> { infoAll, infoAccounts ->
                        Triple(infoAll, infoAccounts, pair.second)
                    }
                )
            }
            .map { input ->
                // Categories count as saved unless some account has none chosen
                val categoriesChose = input.second.firstOrNull { !it.categoriesChose }?.categoriesChose ?: true
                // Example: flags [true, false] find the second account, whose false flag selects
                // the categories button. An empty list gives null, then true, and selects the
                // saved-categories button. Only the third button differs between the two lists.
                return@map (if(categoriesChose) listOf(
                    ProductDetailsButtonDvo.aboutCashbackBtn(imageLoader),
                    ProductDetailsButtonDvo.newMoreBtn(context, imageLoader),
                    ProductDetailsButtonDvo.newSavedCategoriesBtn(context, imageLoader))
                else listOf(
                    ProductDetailsButtonDvo.aboutCashbackBtn(imageLoader),
                    ProductDetailsButtonDvo.newMoreBtn(context, imageLoader),
                    ProductDetailsButtonDvo.newCategoriesBtn(context, imageLoader)))
            }
    }

    override fun cacheOnlyFirst(): Boolean = false

    /**
     * The back button is reported hidden as a single fixed value.
     */
    override fun getBackBtnVisibility(): Single<Boolean> = Single.just(false)

    override fun describeContents(): Int = 0

    /**
     * This constant carries no state, but createFromParcel must read exactly one int so that the
     * parcel position stays aligned for whatever is read next.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackDetailsBehavior> {
            override fun createFromParcel(source: Parcel): CashbackDetailsBehavior {
                // The value read is discarded, because every instance is identical.
                source.readInt()
                return CashbackDetailsBehavior()
            }
            override fun newArray(size: Int): Array<CashbackDetailsBehavior?> = arrayOfNulls(size)
        }
    }
}
