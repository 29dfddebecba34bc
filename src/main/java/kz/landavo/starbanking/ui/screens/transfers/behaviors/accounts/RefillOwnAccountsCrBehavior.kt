/*
 * Builds the list of the user's own products that can be refilled, under section titles for cards
 * (each followed by its qualifying multiaccs), current accounts and deposits. The picker gets the
 * list from observeAccounts and passes it to detectDefaultAccount, which preselects the entry
 * whose id equals productId. Services are fetched from the injector on each read, so productId is
 * the only state written to a Parcel.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class RefillOwnAccountsCrBehavior(var productId: Long = 0) : AccountsPickerBehavior, AccountsCrBehavior {

    /**
     * createFromParcel must read exactly the single long that writeToParcel writes, or a restored
     * behavior gets the wrong productId.
     */
    companion object CREATOR : Parcelable.Creator<RefillOwnAccountsCrBehavior> {

        override fun createFromParcel(parcel: Parcel) = RefillOwnAccountsCrBehavior(parcel.readLong())
        override fun newArray(size: Int): Array<RefillOwnAccountsCrBehavior?> = arrayOfNulls(size)
    }

    /**
     * These getters go to the injector on every access, so no dependency is kept in a field or
     * needs parcelling.
     */
    private val context: Context
        get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeClickable() = Observable.just(false)

    /**
     * Each emission from the use case is rebuilt into a new list after empty optionals are
     * dropped. For example, two qualifying cards, the first with one qualifying multiacc, and no
     * accounts or deposits give [cards title, card 1, its multiacc, card 2].
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> = accountsUseCase.observe()
            .filterOutOptional()
            .map {
                // "00" is the active card status
                val cards = it.cardEntities.filter { card -> card.cardStatus == "00" && card.isFullAccess() && card.allowCr }.map { card ->
                    listOf(accountMapper.mapCard(card)).plus(filterAccounts(card.multiaccs))
                }.flatten()
                val accounts = filterAccounts(it.accountEntities)
                // access level 2 is show and process, 1 is show only
                val deposits = it.depositEntities.filter { deposit -> (deposit.accessLevel == 2 || deposit.accessLevel == 1) && deposit.allowCr }.map { deposit -> accountMapper.mapDeposit(deposit) }
                // A title is added only when its group has items, so an empty group leaves no lone
                // header; the order is cards, then accounts, then deposits.
                mutableListOf<AccountsPickerAdapterItem>().apply {
                    if (cards.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_cards)))
                        addAll(cards)
                    }
                    if (accounts.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                        addAll(accounts)
                    }
                    if (deposits.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                        addAll(deposits)
                    }
                }
            }

    /**
     * Only AccountItemDvo entries are compared, so titles are skipped; the first item whose id
     * converts to productId wins, and a miss passes null to optional().
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>) = it.filterIsInstance(AccountItemDvo::class.java).find { it.id.toLong() == productId }.optional()

    /**
     * Completes at once without asking for new data.
     */
    override fun requestUpdates(): Completable = Completable.complete()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
    }

    /**
     * Standalone accounts and card multiaccs both need full access and allowCr to be listed.
     */
    private fun filterAccounts(list: List<AccountEntity>) =
            list.filter {  it.isFullAccess() && it.allowCr }.map { acc -> accountMapper.mapAccount(acc) }
}
