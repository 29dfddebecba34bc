/*
 * Builds a picker list of the user's cards, current accounts and deposits in one currency, each
 * group under a localized heading. Every products emission is filtered by access, currency and
 * credit rules and mapped to picker items. Services come from the injector on each access, so only
 * the currency is written to a Parcel and read back.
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
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class RequestRateAccountCrBehavior(
    val currency: String
) : AccountsPickerBehavior, AccountsCrBehavior {

    /**
     * Each getter asks the injector again on every access instead of storing the result.
     */
    private val context: Context get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper get() = Any().injector.provideAccountItemDvoMapper()

    /**
     * Cards need the active status, full access and a matching currency. When extConversion is on,
     * only cards with isExtConversion pass. Otherwise a card passes if it has an installment or
     * isCredit is exactly false. The multiaccounts of every card, whatever its status, are then
     * appended after passing filterAccounts.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { account ->
                // "00" is the active card status
                val cardsDebitable = account.cardEntities
                    .filter { it.cardStatus == "00" && it.isFullAccess() && it.currency == currency }
                    .filter { if (FeatureToggle.extConversion.isEnable) it.isExtConversion else it.hasInstallment || it.isCredit == false }
                    .map { accountMapper.mapCard(it) } + account.cardEntities.map { entity -> filterAccounts(entity.multiaccs) }.flatten()
                // Current accounts use the same rule as card multiaccounts.
                val accountsDebitable = filterAccounts(account.accountEntities)
                // access level 1 means the deposit is visible only
                val depositsDebitable = account.depositEntities
                        .filter { it.isFullAccess || it.accessLevel == 1 }
                        .filter { it.allowCr }
                        .filter { it.currency == currency }
                    .map { accountMapper.mapDeposit(it) }
                // Groups keep the fixed order cards, accounts, deposits. A heading is added only
                // before a non-empty group, so with no matches the emitted list is empty.
                mutableListOf<AccountsPickerAdapterItem>().apply {
                    if (cardsDebitable.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_cards)))
                        addAll(cardsDebitable)
                    }
                    if (accountsDebitable.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                        addAll(accountsDebitable)
                    }
                    if (depositsDebitable.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                        addAll(depositsDebitable)
                    }
                }
            }
    }

    /**
     * Completes at once. New data arrives only through the products stream observed above.
     */
    override fun requestUpdates(): Completable {
        return Completable.complete()
    }

    /**
     * Accounts need credit allowed (allowCr), as deposits do above.
     */
    private fun filterAccounts(list: List<AccountEntity>): List<AccountItemDvo> =
        list.filter { it.isFullAccess() && it.currency == currency && it.allowCr }
            .map { accountMapper.mapAccount(it) }

    override fun describeContents() = 0

    /**
     * The currency is the only state written, and createFromParcel reads back that one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<RequestRateAccountCrBehavior> {
        /**
         * The not-null assertion throws if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = RequestRateAccountCrBehavior(parcel.readString()!!)

        override fun newArray(size: Int): Array<RequestRateAccountCrBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
