/*
 * Feeds an account picker with only those of the user's cards that have hasInstallment and allowCr
 * set. It maps them through AccountItemDvoMapper and puts a "cards" title row above them. The list
 * follows ProductsContentUseCase, so each new non-empty emission rebuilds it. The picker is
 * reported non-clickable, the first account row is the default, and requestUpdates does nothing.
 * Dependencies are fetched from the injector on every access rather than stored, so the object has
 * no state and its parcel form carries only one marker int.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class CashbackAccountCrBehavior() : AccountsPickerBehavior, AccountsCrBehavior {
    /**
     * Each of these getters asks the injector again on every read, so nothing is held in a field
     * or needs to survive parceling.
     */
    private val context: Context
        get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    /**
     * Emits a single false and completes, so the picker is never clickable.
     */
    override fun observeClickable(): Observable<Boolean> {
        return Observable.just(false)
    }

    /**
     * Empty optionals from the use case are dropped before mapping, so each emitted list comes
     * from real product content.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase
            .observe()
            .filterOutOptional()
            .map {
                val cards = it
                    .cardEntities
                    .filter { card -> card.hasInstallment && card.allowCr }
                    .map { card -> accountMapper.mapCard(card) }

                mutableListOf<AccountsPickerAdapterItem>().apply {
                    // With no eligible cards the emitted list is empty, rather than a header with
                    // nothing under it.
                    if (cards.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_cards)))
                        addAll(cards)
                    }
                }
            }
    }

    /**
     * Skips the TitleDvo header and takes the first account row. An empty list, or one with no
     * account rows, gives optional() of null.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        return it.filterIsInstance<AccountItemDvo>().firstOrNull().optional()
    }

    override fun requestUpdates(): Completable {
        return Completable.complete()
    }

    /**
     * Writes one placeholder int, which createFromParcel must read back; the two must stay in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashbackAccountCrBehavior> {
        override fun createFromParcel(parcel: Parcel): CashbackAccountCrBehavior {
            // Consumes the marker, then returns a fresh instance, since there is no state to
            // restore.
            parcel.readInt()
            return CashbackAccountCrBehavior()
        }

        override fun newArray(size: Int): Array<CashbackAccountCrBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
