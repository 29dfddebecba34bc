/*
 * Builds the list of debit-side sources a user may pick for a rate request in one currency.
 * observeAccounts maps each non-empty products snapshot into cards and card multi-accounts,
 * current accounts and deposits that match the currency and access rules. It converts them to
 * picker items and emits them grouped under localized section titles. Dependencies are pulled from
 * the injector on each call, so the only state is currency, and that is all the parcel carries.
 * requestUpdates completes at once and starts no refresh.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class RequestRateAccountDbBehavior(
    val currency: String
) : TransferOwnAccountDbPickerBehavior, Parcelable {

    private fun getContext(): Context {
        return Any().injector.context()
    }

    private fun getAccountsUseCase(): ProductsContentUseCase {
        return Any().injector.provideProductsContentUseCase()
    }

    private fun getAccountMapper(): AccountItemDvoMapper {
        return Any().injector.provideAccountItemDvoMapper()
    }

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return getAccountsUseCase()
            .observe()
            .filterOutOptional()
            .map {
                // The mapper is resolved once per emission and shared by cards and deposits, while
                // filterAccounts resolves its own for each entity.
                val mapper = getAccountMapper()
                // A card qualifies only with status "00", full access, the matching currency and
                // not junior. With the extConversion toggle on it must also be flagged
                // isExtConversion; with it off it must not be credit. Multi-accounts are then
                // appended from every card entity, not only the cards that passed, and face the
                // account rules in filterAccounts instead.
                val cards = it.cardEntities.filter { entity -> "00" == entity.cardStatus
                        && entity.isFullAccess()
                        && entity.currency == currency
                        && (if (FeatureToggle.extConversion.isEnable)
                            entity.isExtConversion
                        else
                            !entity.isCredit)
                        && !entity.isJunior
                }.map { entity -> mapper.mapCard(entity) }
                    .run { this.plus(it.cardEntities.map { entity ->  filterAccounts(entity.multiaccs) }.flatten()) }
                val accounts = filterAccounts(it.accountEntities)
                val deposits = ArrayList<AccountsPickerAdapterItem>()
                // Deposits accept either full access or accessLevel 1, and also need allowDb and
                // the matching currency.
                it.depositEntities.forEach { entity ->
                    if ((entity.isFullAccess || entity.accessLevel == 1)
                        && entity.allowDb && entity.currency == currency) {
                        deposits.add(mapper.mapDeposit(entity))
                    }
                }
                // Sections keep the fixed order cards, current accounts, deposits, and a title is
                // added only when its section has items. If only one deposit matches, the list is
                // the deposits title plus that deposit; with no matches it is empty.
                val list = mutableListOf<AccountsPickerAdapterItem>()
                if (cards.isNotEmpty()) {
                    list.add(TitleDvo(Localizer.getString(R.string.products_cards)))
                    list.addAll(cards)
                }
                if (accounts.isNotEmpty()) {
                    list.add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                    list.addAll(accounts)
                }
                if (deposits.isNotEmpty()) {
                    list.add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                    list.addAll(deposits)
                }
                return@map list
            }
    }

    override fun requestUpdates(): Completable {
        return Completable.complete()
    }

    /**
     * Keeps entries with full access, the requested currency and allowDb set, then maps each one
     * to an AccountItemDvo.
     */
    private fun filterAccounts(list: List<AccountEntity>): List<AccountItemDvo> {
        return list.filter { entity -> entity.isFullAccess()
                && entity.currency == currency && entity.allowDb }.map { entity ->
            getAccountMapper().mapAccount(entity) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.currency)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RequestRateAccountDbBehavior> = object : Parcelable.Creator<RequestRateAccountDbBehavior> {
            override fun createFromParcel(source: Parcel): RequestRateAccountDbBehavior {
                // Reads back the single string that writeToParcel wrote; currency is non-null, so
                // the !! holds for parcels written by this class.
                return RequestRateAccountDbBehavior(source.readString()!!)
            }

            override fun newArray(size: Int): Array<RequestRateAccountDbBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
